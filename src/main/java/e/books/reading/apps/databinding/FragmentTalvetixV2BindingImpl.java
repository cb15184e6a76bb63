/*
 * Creates the second tabbed page binding by having mapBindings fill a 16-slot array. Slot 0 is the
 * root ConstraintLayout, slot 1 is the content LinearLayout found by its tag, and slots 2 to 15
 * are the views in the id table. The private constructor casts the slots and hands them to the
 * parent in parameter order. It then clears the two tags mapBindings relied on, tags the root with
 * this binding and marks it dirty. No variables or observables are bound, so the dirty-flag
 * methods only track whether a rebind has been requested.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class FragmentTalvetixV2BindingImpl extends FragmentTalvetixV2Binding  {

    /**
     * The table starts at slot 2 because slot 1 belongs to the tag-located content layout. A new
     * id must take a slot above 15, and the array size in the constructor must grow to match.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_chat_bot, 2);
        sViewsWithIds.put(R.id.appbarlayout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.cl_search_area, 5);
        sViewsWithIds.put(R.id.ll_search_area, 6);
        sViewsWithIds.put(R.id.search_area_scroll_iv, 7);
        sViewsWithIds.put(R.id.search_scrollview, 8);
        sViewsWithIds.put(R.id.talvetix_tab_bar, 9);
        sViewsWithIds.put(R.id.bar_icon, 10);
        sViewsWithIds.put(R.id.tab_bar_layout, 11);
        sViewsWithIds.put(R.id.tab_list_view, 12);
        sViewsWithIds.put(R.id.tab_bar_search, 13);
        sViewsWithIds.put(R.id.three_color_block_sb, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTalvetixV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen is the highest slot, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentTalvetixV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order. For example, slot 3 (appbarlayout) is the first
        // view argument, and slot 1, the content layout, is the twelfth, matching the parent's
        // list.
        super(bindingComponent, root, 0
            , (com.fenrivel.novel.widget.FixAppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.fenrivel.novel.widget.TextScrollView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenrivel.novel.pages.talvetix.widget.TabListView) bindings[12]
            , (com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar) bindings[14]
            , (com.fenrivel.novel.pages.talvetix.widget.MallViewPager) bindings[15]
            );
        // The root's marker tag is cleared here, and the content layout's tag on the following
        // lines, since both were found through tags.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1, so a rebind stays pending until
                // execution.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked to match the writers, so a concurrent change is seen in full.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so execution only resets the dirty state, and hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
