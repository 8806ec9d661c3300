// Stand-in for androidx WindowInsetsCompat, which its caller only passes along.
package app.core;

public final class ViewInsets {
}
