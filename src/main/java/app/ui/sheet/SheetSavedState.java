package app.ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.SavedStateCreator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** State saved for a {@link BottomSheetBehavior}. */
public final class SheetSavedState extends androidx.customview.view.AbsSavedState {

  public static final Parcelable.Creator<SheetSavedState> CREATOR =
      new SavedStateCreator(6);

  /** Sheet state of the behaviour. */
  public final int sheetState;

  /** Peek height restored on the behaviour. */
  public final int peekHeight;

  /** Whether the sheet should fit its contents. */
  public final boolean fitToContents;

  /** Whether the sheet is currently hideable. */
  public final boolean hideable;

  /** Whether collapsed state should allow skipping. */
  public final boolean skipCollapsed;

  /**
   * Fields are read in the same order writeToParcel writes them; booleans travel as ints and only
   * 1 reads as true.
   */
  public SheetSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    sheetState = source.readInt();
    peekHeight = source.readInt();
    fitToContents = source.readInt() == 1;
    hideable = source.readInt() == 1;
    skipCollapsed = source.readInt() == 1;
  }

  public SheetSavedState(AbsSavedState superState, BottomSheetBehavior<?> behavior) {
    super(superState);
    sheetState = behavior.state;
    peekHeight = behavior.peekHeight;
    fitToContents = behavior.fitToContents;
    hideable = behavior.hideable;
    skipCollapsed = behavior.skipCollapsed;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // superState goes first so the base constructor reads it before the five ints; reordering any
    // of these writes breaks restoring.
    out.writeParcelable(superState, flags);
    out.writeInt(sheetState);
    out.writeInt(peekHeight);
    out.writeInt(fitToContents ? 1 : 0);
    out.writeInt(hideable ? 1 : 0);
    out.writeInt(skipCollapsed ? 1 : 0);
  }
}
