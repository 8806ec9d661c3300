// Stand-in for kotlin.jvm.internal.FunctionAdapter as the shrunk build left it: a marker on the adapters that
// wrap a Kotlin function as a Java interface (its getFunctionDelegate was shrunk away).
package app.lambda;

public interface ValueFunction {
}
