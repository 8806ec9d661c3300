package app.frame2;

import app.func.ValueMapper;
import app.screenshot.ui.ScreenshotFragment;
import kotlin.Unit;

/**
 * The app's merged fragment lambdas. Kind 2: the 3D screen's background colour changed, so the scene's
 * background follows it.
 */
public final class FragmentCallback implements ValueMapper {
    public final int kind;
    public final Object target;

    public FragmentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 2:
                ((ScreenshotFragment) target).getController().updateBackground(false);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
