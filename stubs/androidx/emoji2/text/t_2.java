// Stand-in for an R8 class that held library singletons: d is the key of the context's front element
// (kotlin ContinuationInterceptor.Key) in the app's coroutine copy, c the EmojiCompat instance.
package androidx.emoji2.text;

import coroutine.Key;

public final class t_2 implements Key {
    public static final t_2 d = new t_2();
    public static t_2 c;
}
