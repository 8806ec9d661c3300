package app.frame2;

import androidx.recyclerview.widget.RecyclerView;

import app.func.ValueMapper;
import app.queue.QueueFragment;
import app.screenshot.ui.ScreenshotFragment;
import kotlin.Unit;

/**
 * The app's merged fragment lambdas. Kind 1: images were picked, so the queue shows them once the pick has added
 * them. Kind 2: the 3D screen's background colour changed, so the scene's background follows it.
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
            case 1: {
                RecyclerView grid = (RecyclerView) ((QueueFragment) target).binding.mainView;
                grid.post(() -> {
                    if (grid.getAdapter() != null) grid.getAdapter().observable.notifyChanged();
                });
                return Unit.INSTANCE;
            }
            case 2:
                ((ScreenshotFragment) target).getController().updateBackground(false);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
