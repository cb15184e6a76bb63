/*
 * Callback run after an item's selected flag has changed. It moves the dialog's selectedCount up
 * or down to match the item's new state, then refreshes the dialog title so the shown count
 * follows.
 */
package app.talvetix.category.preference;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryPreferSettingsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectionCountUpdater extends Lambda<Unit> implements Function2<Integer, CategoryPreferItem, Unit> {
    public final CategoryPreferSettingsDialog this$0;

    public SelectionCountUpdater(CategoryPreferSettingsDialog categoryPreferSettingsDialog) {
        super(2);
        this.this$0 = categoryPreferSettingsDialog;
    }

    @Override
    public Unit invoke(Integer num, CategoryPreferItem categoryPreferItem) {
        num.intValue();
        CategoryPreferItem categoryPreferItem2 = categoryPreferItem;
        // The flag is read after the toggle, so selected means an item was just added.
        if (categoryPreferItem2.selected) {
            this.this$0.selectedCount++;
        } else {
            CategoryPreferSettingsDialog categoryPreferSettingsDialog = this.this$0;
            categoryPreferSettingsDialog.selectedCount--;
            // Clamped at zero, so a deselect that outruns the counter cannot make it negative.
            if (categoryPreferSettingsDialog.selectedCount < 0) {
                categoryPreferSettingsDialog.selectedCount = 0;
            }
        }
        this.this$0.updateTitle();
        return Unit.INSTANCE;
    }
}
