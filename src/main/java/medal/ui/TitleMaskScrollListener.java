/*
 * Scroll listener that fades in the medal list's title mask as the list scrolls. The mask's alpha
 * rises linearly from 0 at position 0 to 1 at the activity's card height, and it stays at 1 from
 * there on.
 */
package medal.ui;

import android.view.View;

import com.fenrivel.novel.feature.mine.R;
import com.fenrivel.novel.feature.mine.medal.MedalListActivity;
import com.fenrivel.novel.feature.mine.medal.customview.MedalListScrollView;

public final class TitleMaskScrollListener implements MedalListScrollView.ScrollEventListener {
    public TitleMaskScrollListener(MedalListActivity medalListActivity) {
        this.activity = medalListActivity;
    }

    @Override // com.fenrivel.novel.feature.mine.medal.customview.MedalListScrollView.ScrollEventListener
    public void onPositionChanged(int i, boolean flag) {
        if (i < this.activity.cardHeight) {
            View titleMask = this.activity._$_findCachedViewById(R.id.title_mask);
            if (titleMask != null) {
                int cardHeight = this.activity.cardHeight;
                // This reduces to i / cardHeight. For example, cardHeight 400 and position 100
                // give 1 - 300/400 = 0.25.
                titleMask.setAlpha(1.0f - (((float) (cardHeight - i)) / ((float) cardHeight)));
                return;
            }
            return;
        }
        View titleMask = this.activity._$_findCachedViewById(R.id.title_mask);
        if (titleMask != null) {
            titleMask.setAlpha(1.0f);
        }
    }

    public final MedalListActivity activity;
}
