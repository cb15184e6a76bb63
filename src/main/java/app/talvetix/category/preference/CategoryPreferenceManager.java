/*
 * Keeps category preference state in one lazily built singleton and opens the settings dialog from
 * it. The category list comes in through the categories field. buildItems turns it into items that
 * are flagged selected when their id is among the account's category ids. refreshItems rebuilds
 * those items only when the account's ids differ from the cached selectedIds. show2 can report a
 * click event, then refreshes and passes copies of the items, together with totalCount and
 * selectedCount, to the dialog. isSaveable tells whether a changed selection may be saved.
 */
package app.talvetix.category.preference;

import android.content.Context;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryPreferSettingsDialog;
import com.fenrivel.novel.rpc.model.CategoryItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import app.account.AccountManager2;
import reader.core.app.support.LazyHelper;
import analytics.event.Params;
import app.report2.ReportManager;
import reader.lib.common.util.general.AppUtils;
import reader.shared.common.helper.CommonHelper;

public final class CategoryPreferenceManager {
    public static final CategoryPreferenceManager Companion = null;
    /**
     * CategoryPreferenceFactory builds the instance on the first getInstance call. SYNCHRONIZED
     * makes concurrent first calls share that one instance.
     */
    public static final Lazy<CategoryPreferenceManager> lazyInstance = LazyHelper.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CategoryPreferenceFactory.INSTANCE);
    /**
     * Read by isSaveable; no method in this class sets it.
     */
    public boolean changed;
    public List<? extends CategoryItem> categories;
    public List<CategoryPreferItem> preferenceList;
    /**
     * The account category ids that the items were last built against. refreshItems compares the
     * account's current ids with this list, and buildItems replaces it.
     */
    public List<Long> selectedIds;
    /**
     * The number of items marked selected at the last build, recomputed by buildItems.
     */
    public int selectedCount;
    /**
     * buildItems raises this to at least the previous selectedCount, and isSaveable requires it to
     * be positive.
     */
    public long totalCount;

    public static final CategoryPreferenceManager getInstance() {
        return lazyInstance.getValue();
    }

    // Only the tab flag, the report flag and the result callback are forwarded; source and close callback are always null.
    /** show2$default under the name the category cards open the settings dialog by. */
    public static void showSettingsDialog(CategoryPreferenceManager categoryPreferenceManager, Context context, boolean fromDiscovery, boolean report, String source, Function0 onClose, Function1 onResult, int mask) {
        show2$default(categoryPreferenceManager, context, fromDiscovery, report, source, onClose, onResult, mask);
    }

    /**
     * Bit 2 forces fromDiscovery to false, bit 4 forces report to true and bit 0x20 drops
     * onResult. For example, mask 6 opens the dialog with tab_name "my" and reporting on, whatever
     * flags were passed.
     */
    public static void show2$default(CategoryPreferenceManager categoryPreferenceManager, Context context, boolean fromDiscovery, boolean report, String source, Function0 onClose, Function1 onResult, int mask) {
        int sourceMask = mask & 8;
        int closeMask = mask & 0x10;
        categoryPreferenceManager.show2(context, (mask & 2) != 0 ? false : fromDiscovery, (mask & 4) != 0 ? true : report, null, null, (mask & 0x20) != 0 ? null : onResult);
    }

    public CategoryPreferenceManager() {
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        // The account's ids at construction become the first baseline. preferenceList stays null
        // until buildItems runs, so a refreshItems that finds no change returns null and show2
        // opens nothing.
        this.selectedIds = AccountManager2.getInstance().getCategories();
    }

    public CategoryPreferenceManager(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * True only when changed is set, categories is non-empty and totalCount is positive. For
     * example, a change with 5 categories but a totalCount of 0 gives false.
     */
    public final boolean isSaveable() {
        if (this.changed) {
            List<? extends CategoryItem> items = this.categories;
            if ((items == null || items.isEmpty()) || this.totalCount <= 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final void show2(Context context, boolean fromDiscovery, boolean report, String source, Function0<Unit> onClose, Function1<? super Boolean, Unit> onResult) {
        // Without a context, neither the event report nor the dialog happens.
        if (context == null) {
            return;
        }
        if (report) {
            Params params = CommonHelper.newPairEntry("module_name", "category_preference");
            params.put("tab_name", fromDiscovery ? "discovery" : "my");
            params.put("position", "page");
            ReportManager.reportEvent("click_module", params);
        }
        // Null when no list has been built, in which case no dialog is shown.
        List<CategoryPreferItem> refreshItems = refreshItems();
        if (refreshItems != null) {
            // Each item is copied so the dialog can toggle selection without altering
            // preferenceList. The copies share the same CategoryItem objects.
            ArrayList<CategoryPreferItem> itemCopies = new ArrayList<>();
            for (CategoryPreferItem categoryPreferItem : refreshItems) {
                itemCopies.add(new CategoryPreferItem(categoryPreferItem.categoryItem, categoryPreferItem.selected));
            }
            new CategoryPreferSettingsDialog(context, itemCopies, this.totalCount, this.selectedCount, source, onClose, onResult).show();
        }
    }

    // Rebuilds the items when the account's categories differ from the cached selection.
    public final List<CategoryPreferItem> refreshItems() {
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        List<Long> currentIds = AccountManager2.getInstance().getCategories();
        boolean selectionChanged = false;
        // Different sizes count as a change; otherwise any current id missing from selectedIds is
        // a change. For example, [1,2] against [2,3] differs at 1. With duplicates, [1,1] against
        // [1,2] counts as unchanged.
        if (currentIds.size() != this.selectedIds.size()) {
            selectionChanged = true;
        } else {
            Iterator<Long> it = currentIds.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!this.selectedIds.contains(Long.valueOf(it.next().longValue()))) {
                        selectionChanged = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (selectionChanged) {
            // Rebuilding also replaces selectedIds and selectedCount, so the next call sees no
            // change.
            this.preferenceList = buildItems(this.categories);
        }
        return this.preferenceList;
    }

    /**
     * A null list returns null and leaves selectedIds and both counts as they were.
     */
    public final List<CategoryPreferItem> buildItems(List<? extends CategoryItem> list) {
        if (list == null) {
            return null;
        }
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        // The fresh ids become the baseline that refreshItems compares against.
        List<Long> currentIds = this.selectedIds = AccountManager2.getInstance().getCategories();
        List<CategoryPreferItem> items = new ArrayList<>();
        int previousCount = this.selectedCount;
        // For example, a totalCount of 0 with 3 previously selected becomes 3. This happens before
        // selectedCount is recomputed below.
        if (previousCount > this.totalCount) {
            this.totalCount = previousCount;
        }
        Iterator<? extends CategoryItem> it = list.iterator();
        int count = 0;
        while (it.hasNext()) {
            CategoryItem next = it.next();
            CategoryPreferItem categoryPreferItem;
            // An id that does not parse as a long becomes -1, and it matches only if -1 is among
            // the account ids.
            if (currentIds.contains(AppUtils.parseLongOr(next.id, -1L))) {
                count++;
                categoryPreferItem = new CategoryPreferItem(next, true);
            } else {
                categoryPreferItem = new CategoryPreferItem(next, false);
            }
            items.add(categoryPreferItem);
        }
        this.selectedCount = count;
        return items;
    }

    /**
     * Kotlin lambda that lazyInstance calls once to build the manager.
     */
    public static final class CategoryPreferenceFactory extends Lambda implements Function0 {
        public static final CategoryPreferenceFactory INSTANCE = new CategoryPreferenceFactory();

        public CategoryPreferenceFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new CategoryPreferenceManager(null);
        }
    }
}
