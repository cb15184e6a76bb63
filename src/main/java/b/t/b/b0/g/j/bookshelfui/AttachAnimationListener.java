/*
 * Starts the downloading feedback animation on a view each time it is attached to a window, using
 * the holder's context to load the animation resource.
 */
package b.t.b.b0.g.j.bookshelfui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.fenrivel.novel.pages.library.bookshelf.ui.BookShelfGirdNormalItemHolder;

import ebooks.reader.mytopia.R;

public final class AttachAnimationListener implements View.OnAttachStateChangeListener {
   public final BookShelfGirdNormalItemHolder holder;

   public AttachAnimationListener(BookShelfGirdNormalItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onViewAttachedToWindow(View v) {
      Animation animation = AnimationUtils.loadAnimation(this.holder.getContext2(), R.anim.feedback_downloading_anim);
      LinearInterpolator interpolator = new LinearInterpolator();
      // Setting the interpolator in code overrides any the resource declares, giving constant
      // speed.
      animation.setInterpolator(interpolator);
      v.startAnimation(animation);
   }

   /**
    * Detaching does nothing, so the animation is not cleared here.
    */
   @Override
   public void onViewDetachedFromWindow(View v) {
   }
}
