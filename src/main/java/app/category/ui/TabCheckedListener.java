/*
 * Reacts to a filter tab on the category detail activity being checked or unchecked. Checking
 * makes the tab bold and looks up the rule value stored under the button's view id. It applies
 * that value as the filter on the fragment at the activity's current index and reports an
 * "enter_classification" event built from that index. Unchecking only restores the normal
 * typeface. The listener reads and writes the activity's fields directly, so ruleValues,
 * fragments, starlingKeys and categoryIds must be filled before any tab changes.
 */
package app.category.ui;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import analytics.event.Params;

import app.image.LogUtils2;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.library.category.CategoryDetailListFragment;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

import java.util.Locale;

public class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final NewCategoryDetailActivity activity;

    public TabCheckedListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtils2.errorLogAlt(LogUtils2.DEFAULT_TAG, AppUtils.newBuilderWithText("buttonView:")
                .append(buttonView.getText())
                .append(" isChecked")
                .append(isChecked)
                .toString(), new Object[0]);
        // 先找到规则
        if (isChecked) {
            buttonView.setTypeface(Typeface.DEFAULT_BOLD);
            // ruleValues is keyed by the button's view id. An id with no entry gives null, and
            // reading .value then throws.
            activity.ruleValue = activity.ruleValues.get(buttonView.getId()).value;
            ((CategoryDetailListFragment) activity.fragments.get(activity.currentIndex)).setFilter(activity.ruleValue);

            int rank = activity.currentIndex;
            String starlingKey = activity.starlingKeys.get(activity.currentIndex);
            String categoryId = activity.categoryIds.get(activity.currentIndex);
            String enterType = activity.selectedEnterType;
            String status = activity.ruleValue;

            Params params = AppUtils.newPairEntry("page_type", "landing_page");
            // The reported rank is 1-based: currentIndex 0 is sent as "1".
            params.put("rank", String.valueOf(rank + 1));

            // Lower-casing uses Locale.ROOT, so the value does not depend on the device locale. A
            // null key is still put, as null.
            if (starlingKey != null) {
                starlingKey = starlingKey.toLowerCase(Locale.ROOT);
            }

            params.put("classification", starlingKey);
            params.put("gid", categoryId);
            params.put("enter_type", enterType);
            params.put("status", status);

            ReportManager.reportEvent("enter_classification", params);
        } else {
            buttonView.setTypeface(Typeface.DEFAULT);
        }
    }

}
