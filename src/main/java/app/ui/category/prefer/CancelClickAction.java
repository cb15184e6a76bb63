/*
 * Click action for the cancel text: passes "cancel" and the dialog's current selection to the
 * listener, if one is set. The selection is null until the user picks something. It then logs a
 * popup click with content "close" and dismisses the dialog.
 */
package app.ui.category.prefer;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final CategoryPreferDialog dialog;

    public CancelClickAction(CategoryPreferDialog categoryPreferDialog) {
        super(0);
        this.dialog = categoryPreferDialog;
    }

    @Override
    public Unit invoke() {
        CategoryPreferDialog.Listener listener = this.dialog.listener;
        if (listener != null) {
            listener.onAction("cancel", this.dialog.selectedCategories);
        }
        AppUtils.putPairAndSendTwo("close", "content", "clicked_content", "close", "cold_start_category_popup_click");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
