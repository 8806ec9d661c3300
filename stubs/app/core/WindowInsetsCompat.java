// Stand-in for androidx.core WindowInsetsCompat, which its caller only passes along, kept in package app.core where
// its caller imports it.
package app.core;

public final class WindowInsetsCompat {
}
