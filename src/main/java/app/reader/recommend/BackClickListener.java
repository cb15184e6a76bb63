/*
 * Makes a click act like the back button of the activity that hosts the recommend fragment.
 */
package app.reader.recommend;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

public final class BackClickListener implements View.OnClickListener {

  public final AbsRecommendFragment fragment;

  @Override
  public final void onClick(View view) {
    ComponentActivity activity = this.fragment.getActivity();
    // If the fragment has no activity, the click is ignored.
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  public BackClickListener(AbsRecommendFragment absRecommendFragment) {
    this.fragment = absRecommendFragment;
  }
}
