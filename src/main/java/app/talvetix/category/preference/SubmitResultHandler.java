/*
 * Completes a category preference submit. The boolean outcome decides between a success toast
 * followed by closing the dialog, and a failure toast that leaves the dialog open for another try.
 */
package app.talvetix.category.preference;

import android.view.View;
import app.image.ToastUtils;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryPreferSettingsDialog;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the submit result, stores it on the dialog and hides the progress bar.
 */
public final class SubmitResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CategoryPreferSettingsDialog $this_submitDirectPreference;

    public SubmitResultHandler(CategoryPreferSettingsDialog categoryPreferSettingsDialog) {
        super(1);
        this.$this_submitDirectPreference = categoryPreferSettingsDialog;
    }

    @Override
    public Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        CategoryPreferSettingsDialog categoryPreferSettingsDialog = this.$this_submitDirectPreference;
        // isSaved is written before the branch, so it holds the latest result even when the dialog
        // stays open.
        categoryPreferSettingsDialog.isSaved = booleanValue;
        categoryPreferSettingsDialog.progressBar.setVisibility(View.GONE);
        if (booleanValue) {
            ToastUtils.showResToast(R.string.common_submit_succeed_toast);
            // The dialog closes only on success, after the toast has been requested.
            this.$this_submitDirectPreference.dismiss();
        } else {
            ToastUtils.showResToast(R.string.common_submit_failed_toast);
        }
        return Unit.INSTANCE;
    }
}
