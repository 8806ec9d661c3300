package app.func;

/**
 * Combines two untyped values into one result through invoke.
 */
public interface ValueCombiner {

    Object invoke(Object m1, Object m2);
}
