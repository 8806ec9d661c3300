// Stand-in for androidx.emoji2 EmojiCompat's static state (R8 name j_2), read only so the class is set up.
package androidx.emoji2.text;

public final class j_2 {
    public static final Object i = new Object();
}
