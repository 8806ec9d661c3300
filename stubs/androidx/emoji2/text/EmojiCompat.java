// Stand-in for androidx.emoji2 EmojiCompat: sInstance is the instance made on first use.
package androidx.emoji2.text;

public final class EmojiCompat {
    public static EmojiCompat sInstance;
}
