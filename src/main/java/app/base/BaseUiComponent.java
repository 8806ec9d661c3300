package app.base;

/**
 * Abstract base that adds nothing beyond its superclass.
 */
public abstract class BaseUiComponent extends n3.MaterialFactory {

    public BaseUiComponent() {
        super();
    }
}
