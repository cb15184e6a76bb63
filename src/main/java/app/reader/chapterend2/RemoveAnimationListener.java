/*
 * Tracks one item's remove animation for NormalChangeItemAnimator. Start and finish are
 * dispatched, the holder leaves pendingRemovals, and the view's alpha is restored.
 */
package app.reader.chapterend2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.feature.bookreader.chapterend.NormalChangeItemAnimator;

public class RemoveAnimationListener extends AnimatorListenerAdapter {
  public final RecyclerView.ViewHolder holder;
  public final ViewPropertyAnimator animation;
  public final View view;
  public final NormalChangeItemAnimator animator;

  public RemoveAnimationListener(NormalChangeItemAnimator animator,
      RecyclerView.ViewHolder holder, ViewPropertyAnimator animation, View view) {
    this.animator = animator;
    this.holder = holder;
    this.animation = animation;
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    animation.setListener(null);
    // Alpha goes back to 1 on end, which also runs after a cancel, so a reused holder's view does
    // not stay transparent.
    view.setAlpha(1f);
    this.animator.dispatchRemoveFinished(holder);
    // Done before dispatchFinishedWhenDone so that call runs with this holder already removed.
    this.animator.pendingRemovals.remove(holder);
    this.animator.dispatchFinishedWhenDone();
  }

  @Override
  public void onAnimationStart(Animator animator) {
    this.animator.dispatchRemoveStarting(holder);
  }
}
