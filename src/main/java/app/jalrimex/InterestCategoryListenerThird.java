/*
 * Handles changes to the interest-category selection in the dialog. An over-limit change shows a
 * toast and reports an "up_limit" click event, keeping the previous selection and button state.
 * Any other change stores the list on the dialog and refreshes the done button from the list's
 * size.
 */
package app.jalrimex;

import java.util.List;

import app.image.ToastUtils;
import app.report2.ReportManager;
import app.ui.category.prefer.CategoryItem2;
import app.ui.category.prefer.SelectionListener;
import analytics.event.Params;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class InterestCategoryListenerThird implements SelectionListener {

    public final PelneFenDialog dialog;

    public InterestCategoryListenerThird(PelneFenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelectionChanged(List<CategoryItem2> list, boolean exceededLimit) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (exceededLimit) {
            ToastUtils.showTextToast(this.dialog.getContext().getString(R.string.Newcomer_interest_toast));
            Intrinsics.checkNotNullParameter("up_limit", "content");
            Params params = new Params();
            params.put("clicked_content", "up_limit");
            ReportManager.reportEvent("cold_start_category_popup_click", params);
            return;
        }
        this.dialog.selectedCategories = list;
        // Example: 5 items, the most allowed, give "(5/5)" and a valid selection; 6 would give the
        // bare label and an invalid one.
        PelneFenDialog.updateButtonState(this.dialog, list.size());
    }
}
