// Stand-in for androidx.core ResourcesCompat.FontCallback: onFontRetrieved is handed the typeface a font request
// loaded.
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {
    public abstract static class FontCallback {
        public abstract void onFontRetrieved(Typeface typeface);
    }
}
