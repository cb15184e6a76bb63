/*
 * Turns a tap on the retry control into a call to the fragment's showBookEndAd, holding no state
 * beyond the fragment reference.
 */
package app.comic.recommend.secondarypage.listener;

import android.view.View;

import com.fenrivel.novel.feature.comic.recommend.secondarypage.AbsComicRecommendFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final AbsComicRecommendFragment fragment;

    public RetryClickListener(AbsComicRecommendFragment absComicRecommendFragment) {
        this.fragment = absComicRecommendFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showBookEndAd();
    }
}
