// Stand-in for the library base class (R8 name n3.a_2) that BaseUiComponent extends; R8 also moved Kotlin's
// Intrinsics statics into it, which callers reach through kotlin.jvm.internal.Intrinsics. Nothing of it is called.
package n3;

public abstract class a_2 {
}
