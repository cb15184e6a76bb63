/*
 * Mirrors the app bar's scroll offset into the fragment's shared expandState field, and shows the
 * title image only while the bar is fully expanded. The field is written only when the state
 * actually changes. Repeated offset callbacks within the same band therefore cause no repeat
 * visibility calls.
 */
package app.comic.recommend.secondarypage.listener;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenrivel.novel.feature.comic.recommend.secondarypage.AbsComicRecommendFragment;
import com.fenrivel.novel.feature.comic.recommend.secondarypage.AbsComicRecommendFragment.AppBarState;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AbsComicRecommendFragment fragment;
    public final ImageView titleImage;

    public AppBarOffsetListener(AbsComicRecommendFragment absComicRecommendFragment, ImageView imageView) {
        this.fragment = absComicRecommendFragment;
        this.titleImage = imageView;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // An offset of 0 means the bar is fully expanded. Math.abs below lets a negative
        // collapsing offset be compared against the positive scroll range.
        if (offset == 0) {
            if (fragment.expandState != AppBarState.EXPANDED) {
                fragment.expandState = AppBarState.EXPANDED;
                titleImage.setVisibility(View.VISIBLE);
            }
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (fragment.expandState != AppBarState.COLLAPSED) {
                fragment.expandState = AppBarState.COLLAPSED;
                titleImage.setVisibility(View.GONE);
            }
        } else if (fragment.expandState != AppBarState.INTERNED) {
            fragment.expandState = AppBarState.INTERNED;
        }
    }
}
