/*
 * Reports a "show_classification" event the first time a tab view has visible area just before a
 * draw, then unregisters itself. The tab's position comes from the view's tag, which must hold an
 * Integer. That position indexes the activity's starlingKeys and categoryIds lists.
 */
package app.category.ui;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Locale;

import analytics.event.Params;

import app.report2.ReportManager;

import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

public class TabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final TextView tabView;
    public final NewCategoryDetailActivity activity;

    public TabPreDrawListener(NewCategoryDetailActivity activity, TextView tabView) {
        this.activity = activity;
        this.tabView = tabView;
    }

    @Override
    public boolean onPreDraw() {
        int index = (int) tabView.getTag();
        Rect rect = new Rect();
        // When the view has no visible area, the listener stays registered and tries again on the
        // next pre-draw pass.
        if (tabView.getGlobalVisibleRect(rect)) {
            String starlingKey = activity.starlingKeys.get(index);
            String categoryId = activity.categoryIds.get(index);
            Params params = new Params();
            params.put("rank", String.valueOf(index + 1));
            params.put("page_type", "landing_page");

            // classification and gid are only added when non-empty, but category_id is always put,
            // even when it is empty or null.
            if (!TextUtils.isEmpty(starlingKey)) {
                params.put("classification", (starlingKey != null ? starlingKey.toLowerCase(Locale.ROOT) : null));
            }
            if (!TextUtils.isEmpty(categoryId)) {
                params.put("gid", categoryId);
            }
            params.put("category_group_id", null);
            params.put("category_id", categoryId);

            // The listener is removed through the tab container's child at the same index, so this
            // only detaches it if that child is tabView.
            ReportManager.reportEvent("show_classification", params);

            ((TextView) activity.tabLayout.getTabContainer().getChildAt(index)).getViewTreeObserver()
                    .removeOnPreDrawListener(this);
        }
        // Returning true lets the current draw go ahead.
        return true;
    }

}
