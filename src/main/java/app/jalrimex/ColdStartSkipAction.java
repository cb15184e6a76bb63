/*
 * Handles skipping the category step. It tells the dialog's callback "skip" with whatever is
 * currently selected, reports a "close" click, then dismisses the dialog; unlike the confirm
 * action, nothing is saved to the account.
 */
package app.jalrimex;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdStartSkipAction extends Lambda<Unit> implements Function0<Unit> {
    public final PelneFenDialog $this_apply;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        PelneFenCallback pelneFenCallback = this.$this_apply.callback;
        if (pelneFenCallback != null) {
            pelneFenCallback.onInterestsLoaded("skip", this.$this_apply.selectedCategories);
        }
        AppUtils.putPairAndSendTwo("close", "content", "clicked_content", "close", "cold_start_category_popup_click");
        // Dismissal comes last, after the callback and the report have read the dialog's state.
        this.$this_apply.dismiss();
        return Unit.INSTANCE;
    }

    public ColdStartSkipAction(PelneFenDialog pelneFenDialog) {
        super(0);
        this.$this_apply = pelneFenDialog;
    }
}
