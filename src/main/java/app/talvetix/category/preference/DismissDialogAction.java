/*
 * Consumer that closes the owning CategoryPreferSettingsDialog whenever it receives an event,
 * ignoring the event's value; it holds only the dialog reference.
 */
package app.talvetix.category.preference;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryPreferSettingsDialog;

import io.reactivex.functions.Consumer;

public final class DismissDialogAction<T> implements Consumer<Object> {
    public final CategoryPreferSettingsDialog this$0;

    public DismissDialogAction(CategoryPreferSettingsDialog categoryPreferSettingsDialog) {

        this.this$0 = categoryPreferSettingsDialog;
    }

    @Override
    public final void accept(Object obj) {
        this.this$0.dismiss();
    }
}
