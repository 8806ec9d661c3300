/*
 * Robolectric tests that drive the sheet helpers by hand. Behaviour fields are set directly,
 * callback methods are called directly, and the main looper is idled so that posted and animated
 * settles can finish. The first test walks a bottom sheet from capture through an expanding fling
 * and a hiding drop, then runs a side sheet's settle scheduler. The second round-trips a saved
 * state through a Parcel and checks how three listeners turn an animation fraction into a target's
 * value.
 */
package lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.material.shape.MaterialShapeDrawable;
import app.compat.ShapeAppearanceModel;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.customview.widget.ViewDragHelper;
import app.ui.sheet.InsetsTranslator;
import app.ui.sheet.SettleScheduler;
import app.ui.sheet.ShapeAnimationListener;
import app.ui.sheet.SheetDragCallback;
import app.ui.sheet.SheetSavedState;

@RunWith(RobolectricTestRunner.class)
public class SheetTest {

    @Test
    public void bottomSheetDragCallbackClampsAndSettles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View sheet = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 1000);
        // A top margin of 800 lays the sheet out at the collapsed offset set below, once the
        // looper idle runs layout.
        params.topMargin = 800;
        parent.addView(sheet, params);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();

        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        behavior.parentHeight = 1000; // parent height
        behavior.collapsedOffset = 800; // collapsed
        behavior.fitToContentsOffset = 100; // fit-to-contents expanded
        behavior.peekHeight = 200; // peek height
        behavior.hideable = true;
        behavior.viewRef = new WeakReference<>(sheet);
        SheetDragCallback callback = new SheetDragCallback(behavior);
        // The drag helper must share the callback, because captureChildView reports the capture to
        // it, and that is how the state turns to dragging.
        behavior.viewDragHelper = new ViewDragHelper(activity, callback);
        // The top is held between the expanded offset 100 and the parent height 1000: 50 rises to
        // 100, 1200 drops to 1000, and any horizontal move gives 0.
        assertEquals(100, callback.clampViewPositionVertical(sheet, 50));
        assertEquals(1000, callback.clampViewPositionVertical(sheet, 1200));
        assertEquals(0, callback.clampViewPositionHorizontal(sheet, 40));
        assertTrue(callback.tryCaptureView(sheet, 0));
        assertFalse(callback.tryCaptureView(new View(activity), 0));

        behavior.viewDragHelper.captureChildView(sheet, 0);
        assertEquals(BottomSheetBehavior.STATE_DRAGGING, behavior.state);
        assertFalse(callback.tryCaptureView(sheet, 0));
        callback.onViewPositionChanged(sheet, 0, 900);
        // A top of 900 is 100 below the collapsed offset 800, over the 200 pixels down to the
        // parent bottom, so (800 - 900) / 200 = -0.5.
        assertEquals(-0.5f, behavior.slideOffset, 0.001f);
        // an upward fling expands
        callback.onViewReleased(sheet, 0, -500);
        assertEquals(BottomSheetBehavior.STATE_SETTLING, behavior.state);
        // A second of looper time lets the settle finish at the expanded top 100, where the slide
        // offset reaches 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state);
        assertEquals(100, sheet.getTop());
        assertEquals(1f, behavior.slideOffset, 0.001f);

        // dropped far below the collapsed offset: it hides
        behavior.viewDragHelper.captureChildView(sheet, 0);
        // From the expanded top 100 this leaves the sheet at 950; it is then released with no
        // velocity and ends at the parent height.
        sheet.offsetTopAndBottom(850);
        callback.onViewReleased(sheet, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.state);
        assertEquals(1000, sheet.getTop());

        // the side sheet's scheduler settles through its own drag helper
        SideSheetBehavior<View> side = new SideSheetBehavior<>();
        side.viewRef = new WeakReference<>(sheet);
        side.setStateInternal(SideSheetBehavior.STATE_SETTLING);
        SettleScheduler scheduler = new SettleScheduler(side);
        // posted stays true while the runnable waits on the looper, and turns false once it has
        // run and set the requested state.
        scheduler.postSettle(3);
        assertTrue(scheduler.posted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(scheduler.posted);
        assertEquals(3, side.state);
    }

    @Test
    public void savedStateParcelsAndAnimatorsApply() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        // hideable keeps its default, which is why the restored copy is expected to have it false.
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED;
        behavior.peekHeight = 240;
        behavior.fitToContents = false;
        behavior.skipCollapsed = true;
        Parcel parcel = Parcel.obtain();
        new SheetSavedState(AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        // The parcel must be rewound before createFromParcel reads what writeToParcel left.
        parcel.setDataPosition(0);
        SheetSavedState restored = SheetSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, restored.sheetState);
        assertEquals(240, restored.peekHeight);
        assertFalse(restored.fitToContents);
        assertFalse(restored.hideable);
        assertTrue(restored.skipCollapsed);
        assertSame(AbsSavedState.EMPTY_STATE, restored.superState);

        behavior.materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel());
        // dirty is cleared first so that the later assertion proves the listener itself marked the
        // drawable.
        behavior.materialShapeDrawable.dirty = false;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ShapeAnimationListener(0, behavior));
        // With a linear interpolator from 1 to 0, fraction 0.25 yields 0.75, which the listener
        // copies into the shape's interpolation.
        animator.setCurrentFraction(0.25f);
        assertEquals(0.75f, behavior.materialShapeDrawable.state.interpolation, 0.001f);
        assertTrue(behavior.materialShapeDrawable.dirty);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextInputLayout field = new TextInputLayout(activity);
        ValueAnimator hint = ValueAnimator.ofFloat(0f, 1f);
        hint.setInterpolator(new LinearInterpolator());
        // With a TextInputLayout, the same listener class feeds the animated value into the
        // field's collapsing-text expansion fraction.
        hint.addUpdateListener(new ShapeAnimationListener(1, field));
        hint.setCurrentFraction(0.4f);
        assertEquals(0.4f, field.collapsingTextHelper.expansionFraction, 0.001f);

        View content = new View(activity);
        InsetsTranslator translator = new InsetsTranslator(content);
        translator.translationBase = 300;
        WindowInsetsAnimationCompat bars = new WindowInsetsAnimationCompat(1, null);
        WindowInsetsAnimationCompat ime = new WindowInsetsAnimationCompat(8, new LinearInterpolator());
        ime.impl.setFraction(0.25f);
        // 225 is 300 x (1 - 0.25): the translation follows the second animation's fraction, while
        // the first, with a null interpolator, adds nothing.
        translator.applyInsets(null, java.util.List.of(bars, ime));
        assertEquals(225f, content.getTranslationY(), 0f);
    }
}
