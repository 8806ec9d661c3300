// Stand-in for androidx ActivityResultCallback (R8 name c_2).
package androidx.activity.result;

public interface c_2 {
    /** onActivityResult */
    void b(Object result);
}
