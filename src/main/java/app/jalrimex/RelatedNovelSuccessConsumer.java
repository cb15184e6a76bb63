/*
 * A category-selection listener bound to a PelneFenDialog. When the selection hits its limit, it
 * shows a toast and reports a cold_start_category_popup_click event with clicked_content up_limit,
 * and leaves the stored selection unchanged. Otherwise it stores the new list on the dialog and
 * updates the button state from the list's size.
 */
package app.jalrimex;

import analytics.event.Params;
import app.image.ToastHelper;
import app.report2.ReportManager;
import app.ui.category.prefer.CategoryItem2;
import app.ui.category.prefer.SelectionListener;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedNovelSuccessConsumer implements SelectionListener {
    public final PelneFenDialog owner;

    @Override
    public void onSelectionChanged(List<CategoryItem2> list, boolean upLimit) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (upLimit) {
            ToastHelper.showTextToast(owner.getContext().getString(R.string.Newcomer_interest_toast));
            Intrinsics.checkNotNullParameter("up_limit", "content");
            Params params = new Params();
            params.put("clicked_content", "up_limit");
            ReportManager.reportEvent("cold_start_category_popup_click", params);
        } else {
            PelneFenDialog dialog = owner;
            // Stores a reference to the listener's list rather than a copy, so later changes to
            // that list also show up in the dialog.
            dialog.selectedCategories = list;
            PelneFenDialog.updateButtonState(dialog, list.size());
        }
    }

    public RelatedNovelSuccessConsumer(PelneFenDialog owner) {
        this.owner = owner;
    }
}
