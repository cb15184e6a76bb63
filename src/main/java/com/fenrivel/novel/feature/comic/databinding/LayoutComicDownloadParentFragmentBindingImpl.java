/*
 * Looks up twenty-six views of its layout in one pass and hands twenty-five of them to the
 * LayoutComicDownloadParentFragmentBinding constructor, keeping the root ConstraintLayout as
 * mboundView0. The id table fills slots 1 to 25. Ids ending in _download and _manager come in
 * matching pairs, such as slots 14 and 22 for the two CheckBoxes. It declares no variables and
 * observes nothing, so a binding pass only clears the dirty flag.
 */
package com.fenrivel.novel.feature.comic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ebooks.reader.mytopia.comic.R;

public class LayoutComicDownloadParentFragmentBindingImpl extends LayoutComicDownloadParentFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 hold the two top bars, their titles, the cancel text, the top divider, the
        // view pager and the close icon. Slots 10 to 17 hold the group whose ids end in _download
        // plus its divider, and slots 18 to 25 hold the matching manager group. Each download slot
        // plus 8 gives its counterpart, so btn_submit_download at 15 pairs with btn_submit_manager
        // at 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top_download, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.iv_go_manager, 3);
        sViewsWithIds.put(R.id.layout_top_manager, 4);
        sViewsWithIds.put(R.id.tv_dialog_title_manager, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.view_divider_line_top, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.layout_download, 10);
        sViewsWithIds.put(R.id.view_divider_line_download, 11);
        sViewsWithIds.put(R.id.tv_title_download_size_download, 12);
        sViewsWithIds.put(R.id.tv_download_size_download, 13);
        sViewsWithIds.put(R.id.cb_select_all_download, 14);
        sViewsWithIds.put(R.id.btn_submit_download, 15);
        sViewsWithIds.put(R.id.iv_submit_download, 16);
        sViewsWithIds.put(R.id.tv_submit_download, 17);
        sViewsWithIds.put(R.id.layout_manager, 18);
        sViewsWithIds.put(R.id.view_divider_line, 19);
        sViewsWithIds.put(R.id.tv_title_download_size_manager, 20);
        sViewsWithIds.put(R.id.tv_download_size_manager, 21);
        sViewsWithIds.put(R.id.cb_select_all_manager, 22);
        sViewsWithIds.put(R.id.btn_submit_manager, 23);
        sViewsWithIds.put(R.id.iv_submit_manager, 24);
        sViewsWithIds.put(R.id.tv_submit_manager, 25);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public LayoutComicDownloadParentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 slots: the root at 0 plus the 25 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private LayoutComicDownloadParentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by view type: LinearLayout, CheckBox, ImageView, ConstraintLayout,
        // TextView, View, then ViewPager2. Slot order and argument order therefore differ; for
        // example, slot 15 is the first argument and slot 8 the last. A view of the wrong type in
        // any slot makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[23]
            , (CheckBox) bindings[14]
            , (CheckBox) bindings[22]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[16]
            , (ImageView) bindings[24]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[20]
            , (View) bindings[19]
            , (View) bindings[11]
            , (View) bindings[7]
            , (ViewPager2) bindings[8]
            );
        // The root is kept in this subclass, and its tag is cleared after lookup.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag at 0x1 with a rebind requested, replacing the all-ones value the
        // field initializer set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also access
        // under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones one, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the value is discarded and true is returned for every
            // id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flag to 0, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
