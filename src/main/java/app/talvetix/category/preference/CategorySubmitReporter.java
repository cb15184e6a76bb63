/*
 * Handles the submit event of the category preference dialog. When the dialog holds items, it
 * collects the ids of the selected ones, shows the progress bar and sends the ids through
 * AccountManager2 with a PreferenceSubmitCallback that forwards the outcome to a
 * SubmitResultHandler. It then reports a click_category_preference_page event with the selected
 * starling keys and, when set, the dialog's selectedCategoryId as enter_from.
 */
package app.talvetix.category.preference;

import analytics.event.Params;

import android.view.View;
import app.account.AccountManager2;
import app.report2.ReportManager;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryPreferSettingsDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategorySubmitReporter<T> implements Consumer<Object> {
    public final CategoryPreferSettingsDialog this$0;

    public CategorySubmitReporter(CategoryPreferSettingsDialog categoryPreferSettingsDialog) {

        this.this$0 = categoryPreferSettingsDialog;
    }

    @Override
    public final void accept(Object obj) {
        CategoryPreferSettingsDialog categoryPreferSettingsDialog = this.this$0;
        // A null or empty list skips both the request and the report, so the progress bar is not
        // shown.
        if (!(categoryPreferSettingsDialog.dataList == null || categoryPreferSettingsDialog.dataList.isEmpty())) {
            ArrayList<Long> categoryIds = new ArrayList<>();
            Iterator it = this.this$0.dataList.iterator();
            while (it.hasNext()) {
                CategoryPreferItem categoryPreferItem = (CategoryPreferItem) it.next();
                // Only selected items add ids; with none selected, an empty id list is still
                // submitted.
                if (categoryPreferItem.selected) {
                    categoryIds.add(Long.valueOf(categoryPreferItem.id));
                }
            }
            CategoryPreferSettingsDialog dialog = this.this$0;
            // SubmitResultHandler hides the bar again with the result.
            dialog.progressBar.setVisibility(View.VISIBLE);
            CategoryPreferenceManager categoryPreferenceManager = CategoryPreferenceManager.getInstance();
            List categoryItems = dialog.dataList;
            String enterFrom = dialog.selectedCategoryId;
            SubmitResultHandler resultHandler = new SubmitResultHandler(dialog);
            // The callback gets the full item list and the chosen ids, along with the handler that
            // updates the dialog.
            AccountManager2.getInstance().getCategoryPreference(categoryIds, new PreferenceSubmitCallback(categoryPreferenceManager, categoryItems, categoryIds, resultHandler));
            Params params = new Params();
            ArrayList selectedItems = new ArrayList();
            Iterator itemIterator = categoryItems.iterator();
            while (itemIterator.hasNext()) {
                Object item = itemIterator.next();
                if (((CategoryPreferItem) item).selected) {
                    selectedItems.add(item);
                }
            }
            // Comma-separated starling keys of the selected categories
            StringBuilder sb = new StringBuilder();
            Iterator selectedIterator = selectedItems.iterator();
            while (selectedIterator.hasNext()) {
                sb.append(((CategoryPreferItem) selectedIterator.next()).starlingKey);
                sb.append(",");
            }
            // Drops the trailing comma: for keys a and b the builder holds a,b, and it stays empty
            // when nothing is selected.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            params.put("clicked_content", sb.toString());
            // enter_from is left out of the params when the dialog has no selectedCategoryId.
            if (enterFrom != null) {
                params.put("enter_from", enterFrom);
            }
            ReportManager.onReport("click_category_preference_page", params);
        }
    }
}
