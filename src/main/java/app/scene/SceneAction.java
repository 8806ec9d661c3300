package app.scene;

import app.func.Producer;
import kotlin.Unit;

/** The end of playing the saved states when nothing follows it (the preview play). */
public enum SceneAction implements Producer {
    RESET;

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
