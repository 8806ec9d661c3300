package app.lambda;

/** Marks an observer that wraps a function, so two observers of one function are equal. */
public interface ValueFunction {
}
