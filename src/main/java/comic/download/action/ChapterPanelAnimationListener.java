/*
 * Animation callback that switches the download screen between its normal panel and its edit
 * panel, each with a mask. When an animation starts, it shows both masks and the edit panel, and
 * it shows the normal panel unless viewState is true. When the animation ends, it hides only the
 * pair chosen by hideMode. viewState is a shared reference that is read as each animation starts,
 * so its value at that moment decides the outcome, not its value at construction.
 */
package comic.download.action;

import android.view.View;
import android.view.animation.Animation;

import com.fenrivel.novel.feature.comic.databinding.LayoutComicDownloadParentFragmentBinding;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class ChapterPanelAnimationListener implements Animation.AnimationListener {
  public final BooleanRef viewState;
  public final LayoutComicDownloadParentFragmentBinding binding;
  public final boolean hideMode;

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // When hideMode is true the edit mask and panel are hidden; when it is false the normal pair
    // is hidden. The other pair keeps the visibility set in onAnimationStart.
    if (hideMode) {
      binding.editMask.setVisibility(View.GONE);
      binding.editPanel.setVisibility(View.GONE);
    } else {
      binding.normalMask.setVisibility(View.GONE);
      binding.normalPanel.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAnimationStart(Animation animation) {
    if (viewState.element) {
      binding.normalPanel.setVisibility(View.GONE);
    } else {
      binding.normalPanel.setVisibility(View.VISIBLE);
    }
    binding.editPanel.setVisibility(View.VISIBLE);
    binding.editMask.setVisibility(View.VISIBLE);
    binding.normalMask.setVisibility(View.VISIBLE);
  }

  public ChapterPanelAnimationListener(BooleanRef booleanRef, LayoutComicDownloadParentFragmentBinding layoutComicDownloadParentFragmentBinding, boolean z) {
    this.viewState = booleanRef;
    this.binding = layoutComicDownloadParentFragmentBinding;
    this.hideMode = z;
  }
}
