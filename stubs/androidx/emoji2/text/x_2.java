// Stand-in for androidx.emoji2 EmojiSpan (R8 name x_2): the span laid over an emoji's characters.
package androidx.emoji2.text;

public class x_2 {
}
