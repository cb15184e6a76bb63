/*
 * Tracks how far the app bar is collapsed and copies that into the fragment's expandState. The
 * title image is shown only when the bar is fully open and hidden when it is fully closed. Offsets
 * between those two ends set INTERNED and leave the image as it was.
 */
package app.reader.recommend;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

  public final AbsRecommendFragment fragment;

  public final ImageView titleImage;

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Example: with a total scroll range of 300, offset 0 gives EXPANDED, -300 gives COLLAPSED and
    // -120 gives INTERNED. When the range and the offset are both 0, this branch wins.
    if (verticalOffset == 0) {
      AbsRecommendFragment fragment = this.fragment;
      // During a scroll, callbacks repeat; the state check means visibility changes only when a
      // state is first entered.
      if (fragment.expandState != AbsRecommendFragment.ExpandState.EXPANDED) {
        fragment.expandState = AbsRecommendFragment.ExpandState.EXPANDED;
        this.titleImage.setVisibility(View.VISIBLE);
      }
    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
      AbsRecommendFragment fragment2 = this.fragment;
      if (fragment2.expandState != AbsRecommendFragment.ExpandState.COLLAPSED) {
        fragment2.expandState = AbsRecommendFragment.ExpandState.COLLAPSED;
        this.titleImage.setVisibility(View.GONE);
      }
    } else {
      AbsRecommendFragment fragment3 = this.fragment;
      if (fragment3.expandState != AbsRecommendFragment.ExpandState.INTERNED) {
        fragment3.expandState = AbsRecommendFragment.ExpandState.INTERNED;
      }
    }
  }

  public AppBarOffsetListener(AbsRecommendFragment absRecommendFragment, ImageView imageView) {
    this.fragment = absRecommendFragment;
    this.titleImage = imageView;
  }
}
