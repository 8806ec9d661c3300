/*
 * Rebuilds saved state objects from a Parcel for Android's Parcelable machinery. The kind given to
 * the constructor decides what both createFromParcel and newArray produce, and only kind 6 is
 * handled; any other kind throws IllegalArgumentException.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.sheet.SheetSavedState;

/** The app's merged parcel creators of saved states, one case per kind. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 6:
                return new SheetSavedState(source, loader);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Passes a null loader, so both entry points build the same SheetSavedState for kind 6.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new SheetSavedState[size];
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
