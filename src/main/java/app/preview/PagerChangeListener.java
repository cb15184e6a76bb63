/*
 * Listens only for page selection: the activity's current position is saved as initialPosition and
 * then the new position is handed to handlePageSelected.
 */
package app.preview;

import androidx.viewpager.widget.ViewPager;

import com.fenrivel.novel.preview.NormalPreviewImageActivity;

public class PagerChangeListener implements ViewPager.OnPageChangeListener {

    public final NormalPreviewImageActivity activity;

    public PagerChangeListener(NormalPreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        // Must come before handlePageSelected, so the position in effect before the change is what
        // gets saved.
        activity.initialPosition = activity.currentPosition;
        activity.handlePageSelected(position);
    }
}
