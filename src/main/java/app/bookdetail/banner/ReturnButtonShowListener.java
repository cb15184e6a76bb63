/*
 * When the show animation starts, sets the return button to visible but transparent and 30 px
 * down, so that animating to alpha 1 and zero offset slides it up into view.
 */
package app.bookdetail.banner;

import android.animation.Animator;
import android.view.View;

import app.anim.AnimatorListenerBase;

import com.fenrivel.baselib.widget.shape.ShapeButton;

public final class ReturnButtonShowListener extends AnimatorListenerBase {
   public final ShapeButton button;

   public ReturnButtonShowListener(ShapeButton button) {
      super();
      this.button = button;
   }

   @Override
   public void onAnimationStart(Animator animation) {
      this.button.setVisibility(View.VISIBLE);
      this.button.setTranslationY(30.0F);
      this.button.setAlpha(0.0F);
   }
}
