/*
 * Ends a change animation of the old holder in NormalChangeItemAnimator. Start and finish are
 * reported with the old-item flag true, the view's alpha and translation are restored, and the
 * holder is dropped from pendingChanges.
 */
package app.reader.chapterend2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenrivel.novel.feature.bookreader.chapterend.NormalChangeItemAnimator;

public class ChangeAnimationListener extends AnimatorListenerAdapter {
  public final ViewPropertyAnimator animation;
  public final NormalChangeItemAnimator.ChangeInfo changeInfo;
  public final NormalChangeItemAnimator animator;
  public final View view;

  public ChangeAnimationListener(NormalChangeItemAnimator animator, NormalChangeItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator animation, View view) {
    this.animator = animator;
    this.changeInfo = changeInfo;
    this.animation = animation;
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.animation.setListener(null);
    // The reset runs on end, which also follows a cancel, so a recycled view never keeps a faded
    // or shifted state.
    this.view.setAlpha(1.0f);
    this.view.setTranslationX(0.0f);
    this.view.setTranslationY(0.0f);
    this.animator.dispatchChangeFinished(this.changeInfo.oldHolder, true);
    // Removal comes before dispatchFinishedWhenDone, so that call runs with the holder already
    // gone from pendingChanges.
    this.animator.pendingChanges.remove(this.changeInfo.oldHolder);
    this.animator.dispatchFinishedWhenDone();
  }

  @Override
  public void onAnimationStart(Animator animator) {
    this.animator.dispatchChangeStarting(this.changeInfo.oldHolder, true);
  }
}
