/*
 * Click action for the skip text, the only exit besides confirm when showClose is false. It
 * reports "skip" with the current selection to any listener and logs the click with content
 * "close". It then dismisses without saving any categories.
 */
package app.ui.category.prefer;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkipClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final CategoryPreferDialog dialog;

    public SkipClickAction(CategoryPreferDialog categoryPreferDialog) {
        super(0);
        this.dialog = categoryPreferDialog;
    }

    @Override
    public Unit invoke() {
        CategoryPreferDialog.Listener listener = this.dialog.listener;
        if (listener != null) {
            listener.onAction("skip", this.dialog.selectedCategories);
        }
        AppUtils.putPairAndSendTwo("close", "content", "clicked_content", "close", "cold_start_category_popup_click");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
