// Stand-in for androidx ColorUtils' scratch array holder (R8 name x.a_2), read only for its class set-up.
package x;

public final class a_2 {
    public static final ThreadLocal a = new ThreadLocal();
}
