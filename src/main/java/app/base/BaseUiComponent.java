/*
 * Abstract base that adds nothing to the Sceneform MaterialFactory it extends.
 */
package app.base;

public abstract class BaseUiComponent extends com.google.ar.sceneform.rendering.MaterialFactory {

    public BaseUiComponent() {
        super();
    }
}
