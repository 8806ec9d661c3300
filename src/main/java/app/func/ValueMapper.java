/*
 * Function of one object to another, called through apply.
 */
package app.func;

public interface ValueMapper {

    Object apply(Object value);
}
