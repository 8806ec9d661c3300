// Stand-in for androidx.customview AbsSavedState: a saved state that carries its parent view's state first.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable superState;

    /**
     * Accepts only an android.view.AbsSavedState, where the androidx constructor takes any
     * Parcelable.
     */
    protected AbsSavedState(android.view.AbsSavedState superState) {
        if (superState == null) throw new IllegalArgumentException("superState must not be null");
        this.superState = superState;
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        this.superState = state != null ? state : android.view.AbsSavedState.EMPTY_STATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
