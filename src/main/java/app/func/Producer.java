package app.func;

/**
 * A function of no arguments, beside ValueMapper and ValueCombiner.
 */
public interface Producer {

    Object invoke();
}
