/*
 * Turns a click into a call to the fragment's reportShow. The listener does nothing else itself.
 */
package app.reader.recommend;

import android.view.View;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

public final class ReloadClickListener implements View.OnClickListener {

  public final AbsRecommendFragment fragment;

  @Override
  public final void onClick(View view) {
    this.fragment.reportShow();
  }

  public ReloadClickListener(AbsRecommendFragment absRecommendFragment) {
    this.fragment = absRecommendFragment;
  }
}
