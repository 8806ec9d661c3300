/*
 * Function of two objects to one object, called through invoke.
 */
package app.func;

public interface ValueCombiner {

    Object invoke(Object first, Object second);
}
