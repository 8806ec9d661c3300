// Stand-in for androidx Observer (R8 name a0_2).
package androidx.lifecycle;

public interface a0_2 {
    /** onChanged */
    void a(Object value);
}
