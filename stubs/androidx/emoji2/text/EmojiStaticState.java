// Stand-in for emoji2's static state that the deletion of surrounding text reads, only so the class is set up.
package androidx.emoji2.text;

public final class EmojiStaticState {
    public static final Object marker = new Object();
}
