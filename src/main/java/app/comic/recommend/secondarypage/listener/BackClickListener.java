/*
 * Routes a tap on the back control to the hosting activity's back handling, doing nothing when the
 * fragment has no activity.
 */
package app.comic.recommend.secondarypage.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.fenrivel.novel.feature.comic.recommend.secondarypage.AbsComicRecommendFragment;

public final class BackClickListener implements View.OnClickListener {
    public final AbsComicRecommendFragment fragment;

    public BackClickListener(AbsComicRecommendFragment absComicRecommendFragment) {
        this.fragment = absComicRecommendFragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // A detached fragment returns no activity, so the click is ignored rather than
        // dereferencing null.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
