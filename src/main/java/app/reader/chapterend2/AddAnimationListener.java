/*
 * Bridges one item's add animation to NormalChangeItemAnimator. Start and end are reported to it,
 * and the holder leaves its pendingAdditions list once the animation ends. A cancel restores full
 * opacity.
 */
package app.reader.chapterend2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.feature.bookreader.chapterend.NormalChangeItemAnimator;

public class AddAnimationListener extends AnimatorListenerAdapter {
  public final ViewPropertyAnimator animation;
  public final RecyclerView.ViewHolder holder;
  public final View view;
  public final NormalChangeItemAnimator animator;

  public AddAnimationListener(NormalChangeItemAnimator animator,
      RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animation) {
    this.animator = animator;
    this.holder = holder;
    this.view = view;
    this.animation = animation;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    // Android calls onAnimationEnd after a cancel, so only the alpha is reset here and the
    // bookkeeping is left to the end callback.
    view.setAlpha(1);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // The view's ViewPropertyAnimator is reused by later animations, so this listener is detached
    // to keep it from firing for them.
    animation.setListener(null);
    this.animator.dispatchAddFinished(holder);
    this.animator.pendingAdditions.remove(holder);
    this.animator.dispatchFinishedWhenDone();
  }

  @Override
  public void onAnimationStart(Animator animator) {
    this.animator.dispatchAddStarting(holder);
  }
}
