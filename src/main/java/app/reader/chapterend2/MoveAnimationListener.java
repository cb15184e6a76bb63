/*
 * Relays one item's move animation to NormalChangeItemAnimator. It reports start and finish and
 * removes the holder from pendingMoves at the end. deltaX and deltaY record which axes the move
 * animates, so a cancel resets only those axes.
 */
package app.reader.chapterend2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.feature.bookreader.chapterend.NormalChangeItemAnimator;

public class MoveAnimationListener extends AnimatorListenerAdapter {
  public final int deltaX;
  public final int deltaY;
  public final View view;
  public final ViewPropertyAnimator animation;
  public final RecyclerView.ViewHolder holder;
  public final NormalChangeItemAnimator animator;

  public MoveAnimationListener(NormalChangeItemAnimator animator,
      RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY,
      android.view.ViewPropertyAnimator animation) {
    this.animator = animator;
    this.holder = holder;
    this.deltaX = deltaX;
    this.view = view;
    this.deltaY = deltaY;
    this.animation = animation;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    // Only axes that moved are reset. With deltaX 0 and deltaY 40, translationX is left alone and
    // translationY goes back to 0.
    if (deltaX != 0) {
      view.setTranslationX(0.0f);
    }
    if (deltaY != 0) {
      view.setTranslationY(0.0f);
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Detached because the view's ViewPropertyAnimator carries on into later animations.
    animation.setListener(null);
    this.animator.dispatchMoveFinished(holder);
    this.animator.pendingMoves.remove(holder);
    this.animator.dispatchFinishedWhenDone();
  }

  @Override
  public void onAnimationStart(Animator animator) {
    this.animator.dispatchMoveStarting(holder);
  }
}
