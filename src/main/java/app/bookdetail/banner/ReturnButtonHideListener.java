/*
 * Puts the return button at full opacity with no offset when its hide animation starts. It then
 * sets the button GONE whether the animation ends or is cancelled, so an interrupted hide still
 * leaves it out of layout.
 */
package app.bookdetail.banner;

import android.animation.Animator;
import android.view.View;

import app.anim.AnimatorListenerBase;

import com.fenrivel.baselib.widget.shape.ShapeButton;

public final class ReturnButtonHideListener extends AnimatorListenerBase {
   public final ShapeButton button;

   public ReturnButtonHideListener(ShapeButton button) {
      super();
      this.button = button;
   }

   @Override
   public void onAnimationStart(Animator animation) {
      this.button.setVisibility(View.VISIBLE);
      this.button.setTranslationY(0.0F);
      this.button.setAlpha(1.0F);
   }

   @Override
   public void onAnimationCancel(Animator animation) {
      this.button.setVisibility(View.GONE);
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      this.button.setVisibility(View.GONE);
   }
}
