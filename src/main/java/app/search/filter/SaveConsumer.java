/*
 * Handles a throttled tap on the filter dialog's save button. If the selected option differs from
 * the one selected when the dialog opened, it passes the new status to saveInvoke. The dialog is
 * dismissed in every case.
 */
package app.search.filter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SaveConsumer<T> implements Consumer<Object> {
    public final SearchFilterDialog dialog;

    @Override
    public final void accept(Object obj) {
        SearchFilterDialog dialog = this.dialog;
        SearchFilterDialog.FilterOption localModel = dialog.mCurrentModel;
        if (localModel != null) {
            SearchFilterDialog.FilterOption OriginModel = dialog.mOriginSelectModel;
            if (OriginModel != null) {
                // FilterOption does not override equals, so this compares identity, and
                // reselecting the original option saves nothing.
                if (!Intrinsics.areEqual(localModel, OriginModel)) {
                    dialog.saveInvoke.invoke(dialog.mCurrentModel.status);
                }
                dialog.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mOriginSelectModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCurrentModel");
        throw null;
    }

    public SaveConsumer(SearchFilterDialog dialog) {
        this.dialog = dialog;
    }
}
