/*
 * Handles tab taps on the new category detail screen. The selected tab's background image is
 * loaded, and hasLoaded is set so that the page listener reports the following page change as
 * "click" rather than "flip". Reselecting a tab does nothing.
 */
package app.category.ui;

import app.image.ImageLoaderUtils;
import app.image.LogUtils2;
import app.tab.OnTabSelectListener;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

public class NewCategoryDetailTabListener implements OnTabSelectListener {

    public final NewCategoryDetailActivity activity;

    public NewCategoryDetailTabListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        LogUtils2.errorLogAlt(LogUtils2.TAG, "onTabSelect:" + position + activity.ruleValue);

        ImageLoaderUtils.loadImage(activity.categoryImage, activity.backImages.get(position));
        activity.hasLoaded = true;
    }

    @Override
    public void onTabReselected(int position) {
    }
}
