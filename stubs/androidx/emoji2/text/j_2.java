// Stand-in for emoji2's static state (R8 name j_2) that the deletion of surrounding text reads, only so the class
// is set up.
package androidx.emoji2.text;

public final class j_2 {
    public static final Object i = new Object();
}
