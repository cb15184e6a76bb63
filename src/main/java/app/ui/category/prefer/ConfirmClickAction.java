/*
 * Handles the confirm button. When the dialog's canConfirm flag allows it, it saves the chosen
 * category ids to the account and tells the listener "done". It then reports the chosen names and
 * dismisses. Otherwise it only reports a "low_limit" click and leaves the dialog open for more
 * picks.
 */
package app.ui.category.prefer;

import java.util.ArrayList;
import java.util.Iterator;

import app.account.AccountManager2;
import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ConfirmClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final CategoryPreferDialog dialog;

    public ConfirmClickAction(CategoryPreferDialog categoryPreferDialog) {
        super(0);
        this.dialog = categoryPreferDialog;
    }

    @Override
    public Unit invoke() {
        String content;
        // canConfirm is true only for 1 to 5 selections, as DialogSelectionListener sets it, so
        // selectedCategories is non-empty here.
        if (this.dialog.canConfirm) {
            Iterable<CategoryItem2> categories = this.dialog.selectedCategories;
            if (categories != null) {
                // Ids keep selection order, and setPreferCategories and setCategoriesProfile both
                // receive this same list.
                ArrayList<Long> categoryIds = new ArrayList<>();
                Iterator<CategoryItem2> it = categories.iterator();
                while (it.hasNext()) {
                    categoryIds.add(Long.valueOf(it.next().categoryId));
                }
                AccountManager2.INSTANCE.getInstance().setPreferCategories(categoryIds);
                AccountManager2.INSTANCE.getInstance().setCategoriesProfile(categoryIds, null);
            }
            CategoryPreferDialog.Listener listener = this.dialog.listener;
            if (listener != null) {
                listener.onAction("done", this.dialog.selectedCategories);
            }
            CategoryPreferDialog categoryPreferDialog = this.dialog;
            // If the two selected items have reportName Romance and Mafia, the loop builds
            // ",Romance,Mafia" and the removal below leaves "Romance,Mafia".
            String names = "";
            Iterable<CategoryItem2> reportCategories = categoryPreferDialog.selectedCategories;
            if (reportCategories != null) {
                for (CategoryItem2 categoryItem2 : reportCategories) {
                    names = AppUtils.newBuilderStrChar(names, ',').append(categoryItem2.reportName).toString();
                }
            }
            // Both branches leave content equal to names, so the report sends the same joined
            // string twice.
            if (names.length() > 0) {
                // drop the leading comma
                names = StringsKt.removeRange(names, 0, 1).toString();
                content = names;
            } else {
                content = names;
            }
            AppUtils.putPairAndSendTwo(names, "content", "clicked_content", content, "cold_start_category_popup_click");
            this.dialog.dismiss();
        } else {
            AppUtils.putPairAndSendTwo("low_limit", "content", "clicked_content", "low_limit", "cold_start_category_popup_click");
        }
        return Unit.INSTANCE;
    }
}
