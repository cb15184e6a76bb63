/*
 * Starts a save when the throttled save button emits, unless one is already running.
 */
package app.ui.anim;

import android.view.View;
import io.reactivex.functions.Consumer;

public final class SubmitClickListener<T> implements Consumer<Object> {
    public final CategoryCollectDialog dialog;

    public SubmitClickListener(CategoryCollectDialog categoryCollectDialog) {
        this.dialog = categoryCollectDialog;
    }

    @Override
    public final void accept(Object obj) {
        CategoryCollectDialog categoryCollectDialog = this.dialog;
        if (!categoryCollectDialog.isSubmitting) {
            CategoryPreferenceModel categoryPreferenceModel = categoryCollectDialog.model;
            // isSubmitting is set before the request goes out, so repeated taps and tag clicks are
            // ignored until SubmitCallback clears it; passing false marks this as the first
            // attempt.
            categoryCollectDialog.isSubmitting = true;
            categoryCollectDialog.progressBar.setVisibility(View.VISIBLE);
            categoryPreferenceModel.submitPreferences(false, new SubmitCallback(this.dialog, categoryPreferenceModel));
        }
    }
}
