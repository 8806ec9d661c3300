// Stand-in for androidx.core WindowInsetsCompat, which its caller only passes along.
package androidx.core.view;

public final class WindowInsetsCompat {
}
