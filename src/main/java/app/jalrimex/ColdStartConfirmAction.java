/*
 * Runs when the user confirms the category step of a PelneFenDialog. With a valid selection it
 * stores the chosen category ids on the account, tells the dialog's callback "done", and reports
 * the chosen report names as one comma-joined string. Without a valid selection it only reports
 * "low_limit". Everything is read from the dialog held in $this_apply, so the outcome depends on
 * hasValidSelection and selectedCategories at the moment of the click.
 */
package app.jalrimex;

import app.account.AccountManager2;
import app.ui.category.prefer.CategoryItem2;
import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * Confirm action for the category step of PelneFenDialog.
 */
public final class ColdStartConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final PelneFenDialog $this_apply;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // A valid flag with a null selection still reaches the callback, which gets null, and
        // reports an empty content string.
        if (this.$this_apply.hasValidSelection) {
            Iterable<CategoryItem2> iterable = this.$this_apply.selectedCategories;
            if (iterable != null) {
                // The same id list goes first to the preferred categories and then to the
                // categories profile.
                ArrayList arrayList = new ArrayList();
                for (CategoryItem2 categoryItem2 : iterable) {
                    arrayList.add(Long.valueOf(categoryItem2.categoryId));
                }
                AccountManager2 accountManager2 = AccountManager2.INSTANCE;
                AccountManager2.getInstance().setPreferCategories(arrayList);
                AccountManager2.getInstance().setCategoriesProfile(arrayList, null);
            }
            PelneFenCallback pelneFenCallback = this.$this_apply.callback;
            if (pelneFenCallback != null) {
                pelneFenCallback.onInterestsLoaded("done", this.$this_apply.selectedCategories);
            }
            Iterable<CategoryItem2> iterable2 = this.$this_apply.selectedCategories;
            String str = "";
            if (iterable2 != null) {
                for (CategoryItem2 categoryItem22 : iterable2) {
                    // Each name is added after a comma, so names a and b build ",a,b" before the
                    // leading comma is cut below.
                    str = AppUtils.newBuilderStrChar(str, ',').append(categoryItem22.reportName).toString();
                }
            }
            if (str.length() > 0) {
                // drop the leading separator
                str = kotlin.text.StringsKt.removeRange(str, 0, 1).toString();
            }
            AppUtils.putPairAndSendTwo(str, "content", "clicked_content", str, "cold_start_category_popup_click");
        } else {
            // Here the selection is not valid: no categories are saved and the callback is not
            // called.
            AppUtils.putPairAndSendTwo("low_limit", "content", "clicked_content", "low_limit", "cold_start_category_popup_click");
        }
        return Unit.INSTANCE;
    }

    public ColdStartConfirmAction(PelneFenDialog pelneFenDialog) {
        super(0);
        this.$this_apply = pelneFenDialog;
    }
}
