/*
 * Adapter callback that keeps the dialog's selection state and confirm button in step with the
 * user's picks. A limit hit only shows a toast and reports an "up_limit" click. Any other change
 * stores the list in the dialog and recomputes canConfirm, the button label and the background
 * from the list's size.
 */
package app.ui.category.prefer;

import androidx.core.content.ContextCompat;

import analytics.event.Params;

import app.image.ToastUtils;
import app.report2.ReportManager;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import java.util.List;

public final class DialogSelectionListener implements SelectionListener {
    public final CategoryPreferDialog dialog;

    public DialogSelectionListener(CategoryPreferDialog categoryPreferDialog) {
        this.dialog = categoryPreferDialog;
    }

    @Override // app.ui.category.prefer.SelectionListener
    public void onSelectionChanged(List<CategoryItem2> list, boolean reachedLimit) {
        // Returns before selectedCategories is touched, so the dialog keeps its previous list and
        // canConfirm.
        if (reachedLimit) {
            ToastUtils.showTextToast(this.dialog.getContext().getString(R.string.Newcomer_interest_toast));
            Params params = new Params();
            params.put("clicked_content", "up_limit");
            ReportManager.onReport("cold_start_category_popup_click", params);
            return;
        }
        CategoryPreferDialog categoryPreferDialog = this.dialog;
        categoryPreferDialog.selectedCategories = list;
        // With 3 items the last branch runs: label "(3/5)", active background, canConfirm true.
        // With 0 items the label reads "(0/5)" on the unselected background, and with 6 it shows
        // no count.
        int size = list.size();
        if (size > 5) {
            categoryPreferDialog.canConfirm = false;
            categoryPreferDialog.confirmButton.setText(categoryPreferDialog.getContext().getString(R.string.Newcomer_interest_button));
            categoryPreferDialog.confirmButton.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.shape_black_btn_unselected));
        } else if (size <= 0) {
            categoryPreferDialog.canConfirm = false;
            categoryPreferDialog.confirmButton.setText(categoryPreferDialog.getContext().getString(R.string.Newcomer_interest_button) + " (" + size + "/5)");
            categoryPreferDialog.confirmButton.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.shape_black_btn_unselected));
        } else {
            categoryPreferDialog.canConfirm = true;
            categoryPreferDialog.confirmButton.setText(categoryPreferDialog.getContext().getString(R.string.Newcomer_interest_button) + " (" + size + "/5)");
            categoryPreferDialog.confirmButton.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.shape_black_btn));
        }
    }
}
