// Stand-in for androidx ViewModel (R8 name r0_2).
package androidx.lifecycle;

public abstract class r0_2 {
}
