/*
 * Reacts to page changes in the new category detail view pager. For each selected page it loads
 * the page's background image, stores the index, pushes the activity's filter into that page's
 * list fragment and reports enter_classification. It works with the tab listener through the
 * activity's hasLoaded flag. A tab tap sets the flag, so the next page change is reported as
 * "click", and this listener clears it afterwards, so later swipes report "flip".
 */
package app.category.ui;

import androidx.viewpager.widget.ViewPager;

import analytics.event.Params;
import app.image.ImageLoaderUtils;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.util2.AppUtils;
import com.fenrivel.novel.pages.library.category.CategoryDetailListFragment;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

import java.util.Locale;

public class NewCategoryDetailPageListener implements ViewPager.OnPageChangeListener {
    public final NewCategoryDetailActivity activity;

    public NewCategoryDetailPageListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // backImages, fragments, starlingKeys and categoryIds are all read at the same page
        // position, so each must have an entry for it.
        ImageLoaderUtils.loadImage(activity.categoryImage, activity.backImages.get(position));
        activity.currentIndex = position;

        LogUtils2.errorLogAlt(LogUtils2.TAG, "onPageScrolled:" + position + activity.ruleValue);

        // The cast requires every page fragment to be a CategoryDetailListFragment.
        CategoryDetailListFragment fragment = (CategoryDetailListFragment) activity.fragments.get(position);
        fragment.setFilter(activity.ruleValue);

        activity.selectedEnterType = activity.hasLoaded ? "click" : "flip";

        String category = activity.starlingKeys.get(position);
        String cateGoryIds = activity.categoryIds.get(position);
        String enterType = activity.selectedEnterType;
        String status = activity.ruleValue;

        Params params = AppUtils.newPairEntry("page_type", "landing_page");
        params.put("rank", String.valueOf((position + 1)));
        // Lower-casing uses the root locale; a null key stays null.
        String classification = category != null ? AppUtils.toLowerCaseChecked(Locale.ROOT, "ROOT", category, Locale.ROOT, "this as java.lang.String).toLowerCase(locale)") : null;
        params.put("classification", classification);
        params.put("gid", cateGoryIds);
        params.put("enter_type", enterType);
        params.put("status", status);
        ReportManager.reportEvent("enter_classification", params);

        // The flag is cleared only after the event is sent, so this report still sees a tab tap's
        // value.
        activity.hasLoaded = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
