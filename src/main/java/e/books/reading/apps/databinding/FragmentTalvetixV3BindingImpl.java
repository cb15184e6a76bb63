/*
 * Turns an inflated tabbed page into its binding. mapBindings fills a 13-slot array from the id
 * table, and the ViewStubs in slots 6 and 9 are wrapped in ViewStubProxy objects. The remaining
 * slots are cast and passed in the parent's order. After construction, both proxies point back to
 * this binding, the root's marker tag is replaced by the binding itself, and a first rebind is
 * scheduled. executeBindings clears dirtyFlags and forwards execution to any chat binding already
 * inflated from a stub.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class FragmentTalvetixV3BindingImpl extends FragmentTalvetixV3Binding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Here search_scrollview takes slot 4 and search_area_scroll_iv slot 5, so the constructor
        // reads those two slots in crossed order relative to argument position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.ll_search_area, 3);
        sViewsWithIds.put(R.id.search_scrollview, 4);
        sViewsWithIds.put(R.id.search_area_scroll_iv, 5);
        sViewsWithIds.put(R.id.expand_chat_container, 6);
        sViewsWithIds.put(R.id.tab_list_view, 7);
        sViewsWithIds.put(R.id.tab_icon_layout, 8);
        sViewsWithIds.put(R.id.shrink_chat_container, 9);
        sViewsWithIds.put(R.id.tab_bar_search, 10);
        sViewsWithIds.put(R.id.three_color_block_sb, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTalvetixV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: root at 0 plus table slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentTalvetixV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, searchAreaScrollIv is read from bindings[5] and searchScrollView from
        // bindings[4], following the id table above. Slots 6 and 9 are wrapped as stub proxies,
        // not cast.
        super(bindingComponent, root, 0
            , (com.fenrivel.novel.widget.FixAppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.fenrivel.novel.widget.TextScrollView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (com.fenrivel.baselib.widget.roundCorners.RoundImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.fenrivel.novel.pages.talvetix.widget.TabListView) bindings[7]
            , (com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar) bindings[11]
            , (com.fenrivel.novel.pages.talvetix.widget.MallViewPager) bindings[12]
            );
        // Each proxy is linked to this binding so that a layout inflated from its stub later
        // becomes a child binding of this one.
        this.expandChatContainer.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        this.shrinkChatContainer.setContainingBinding(this);
        setRootTag(root);
        // Starts dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x1; hasPendingBindings stays true
                // until execution.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read, matching the writers, so a concurrent change is seen in full.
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
        // No observables exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The dirty state is cleared first, so any rebind requested while the nested bindings run
        // marks this binding dirty again.
        synchronized(this) {
            dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated into a bound layout, so a chat slot not
        // yet shown is skipped.
        if (expandChatContainer.getBinding() != null) {
            executeBindingsOn(expandChatContainer.getBinding());
        }
        // The shrunk slot is checked on its own, because either stub may be inflated without the
        // other.
        if (shrinkChatContainer.getBinding() != null) {
            executeBindingsOn(shrinkChatContainer.getBinding());
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
