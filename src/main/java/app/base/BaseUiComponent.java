package app.base;

/**
 * Abstract base that adds nothing beyond its superclass.
 */
public abstract class BaseUiComponent extends n3.a_2 {

    public BaseUiComponent() {
        super();
    }
}
