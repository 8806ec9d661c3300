package app.ui.sheet;

import android.view.View;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/** Moves a {@link View} vertically while a matching window insets animation runs. */
public final class InsetsTranslator {

  /** View whose translation is updated during insets animations. */
  public final View view;

  public final int[] windowLocation = new int[2];

  public WindowInsets lastInsets;

  /** Translation the view starts from; the animation moves it toward 0. */
  public int translationBase;

  public int previousOffset;

  public InsetsTranslator(View view) {
    this.view = view;
  }

  /**
   * For the first animation whose type mask includes the IME type, sets the view's translation
   * from its interpolated fraction.
   */
  public void applyInsets(WindowInsetsCompat control, List list) {
    // Only the first animation with the IME bit is applied; later ones in the list are ignored.
    for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>) list) {
      int types = animation.impl.getTypeMask();
      // 8 is the IME insets type
      if ((types & 8) == 0) {
        continue;
      }

      int hiddenY = 0;
      int shownY = translationBase;
      float animationFraction = animation.impl.getInterpolatedFraction();
      LinearInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;
      // Moves from translationBase at fraction 0 to 0 at fraction 1; e.g. base 300 at fraction
      // 0.25 gives round(-75) + 300 = 225.
      float offset =
          Math.round(animationFraction * (hiddenY - shownY)) + shownY;
      view.setTranslationY(offset);
      return;
    }
  }
}
