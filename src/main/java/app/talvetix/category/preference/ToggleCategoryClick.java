/*
 * Click consumer for one category cell. It flips the item's selected flag, but refuses a new
 * selection when the dialog's selectedCount already equals or exceeds totalCount. It then rebinds
 * the view holder to show the new state and passes the position and item to the optional listener.
 * selectedCount is only read here, never changed.
 */
package app.talvetix.category.preference;

import app.image.ToastUtils;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryPreferSettingsDialog;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleCategoryClick<T> implements Consumer<Object> {
    public final CategoryPreferItem $this_run;
    public final CategoryPreferSettingsDialog.Adapter.ViewHolder $holder;
    public final int $position;

    public final CategoryPreferSettingsDialog this$0;
    public final Function2<Integer, CategoryPreferItem, Unit> $listener;

    public ToggleCategoryClick(CategoryPreferItem categoryPreferItem, CategoryPreferSettingsDialog categoryPreferSettingsDialog, CategoryPreferSettingsDialog.Adapter.ViewHolder viewHolder, Function2<? super Integer, ? super CategoryPreferItem, Unit> function2, int i) {

        this.$this_run = categoryPreferItem;
        this.this$0 = categoryPreferSettingsDialog;
        this.$holder = viewHolder;
        this.$listener = (Function2<Integer, CategoryPreferItem, Unit>) function2;
        this.$position = i;
    }

    @Override
    public final void accept(Object obj) {
        if (!this.$this_run.selected) {
            CategoryPreferSettingsDialog categoryPreferSettingsDialog = this.this$0;
            int i = categoryPreferSettingsDialog.selectedCount;
            // Selecting is refused once the maximum number of categories is reached
            if (i >= categoryPreferSettingsDialog.totalCount) {
                ToastUtils.showResToast(R.string.common_submit_failed_toast_toomany);
                return;
            }
            this.$this_run.selected = true;
        } else {
            // Deselecting is never limited.
            this.$this_run.selected = false;
        }
        this.$holder.bindItem(this.$this_run);
        Function2<Integer, CategoryPreferItem, Unit> function2 = this.$listener;
        // With a null listener, only the item and its view are updated.
        if (function2 != null) {
            function2.invoke(Integer.valueOf(this.$position), this.$this_run);
        }
    }
}
