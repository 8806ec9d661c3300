// Stand-in for androidx.emoji2 EmojiSpan: the span laid over an emoji's characters.
package androidx.emoji2.text;

public class EmojiSpan {
}
