/*
 * Finishes a save attempt on the main thread. It always clears isSubmitting, hides the progress
 * bar and dismisses the dialog; on success it also commits and announces the new selection.
 */
package app.ui.anim;

import android.view.View;
import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CategoryCollectDialog dialog;
    public final CategoryPreferenceModel model;

    public SubmitCallback(CategoryCollectDialog categoryCollectDialog, CategoryPreferenceModel categoryPreferenceModel) {
        super(1);
        this.dialog = categoryCollectDialog;
        this.model = categoryPreferenceModel;
    }

    @Override
    public Unit invoke(Boolean bool) {
        CategoryCollectDialog categoryCollectDialog = this.dialog;
        categoryCollectDialog.isSubmitting = false;
        categoryCollectDialog.progressBar.setVisibility(View.GONE);
        if (bool.booleanValue()) {
            // On success, each tag's selected value becomes its committed focus, so reopening the
            // dialog starts from what was saved; on failure, focus is unchanged and the next
            // dialog reverts the toggles.
            for (CategoryTag categoryTag : this.model.topTags) {
                categoryTag.focus = categoryTag.selected;
            }
            for (CategoryTag categoryTag2 : this.model.otherTags) {
                categoryTag2.focus = categoryTag2.selected;
            }
            CategoryCollectDialog dialog2 = this.dialog;
            // The holder then redraws from the model's updated tags.
            dialog2.holder.refreshTags(dialog2.model, true);
            ToastUtils.showResToast(R.string.trending_category_select_page_submit_toast);
        }
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
