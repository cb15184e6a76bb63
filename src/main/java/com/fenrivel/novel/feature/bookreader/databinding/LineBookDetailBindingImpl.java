/*
 * Concrete binding for the book detail line: it maps the inflated layout into an array of 18
 * views, hands the typed views to the parent constructor and keeps its own root. It binds no
 * variables or observable fields, so its data-binding overrides only track a dirty flag. That flag
 * is nonzero from construction or invalidateAll until executeBindings clears it.
 */
package com.fenrivel.novel.feature.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.platform.baseres.widget.flexbox.FlexBoxLayout;

import ebooks.reader.mytopia.bookreader.R;

public class LineBookDetailBindingImpl extends LineBookDetailBinding {
    /**
     * Maps each view id to its slot in the mapped array; slot 0 is kept for the root, so these ids
     * take slots 1 through 17.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, which already counts as pending; the constructor's invalidateAll then sets it
     * to 1.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.iv_line_bg, 1);
        sparseIntArray.put(R.id.book_cover, 2);
        sparseIntArray.put(R.id.cover_left_margin_view, 3);
        sparseIntArray.put(R.id.cover_right_margin_view, 4);
        sparseIntArray.put(R.id.tv_book_name, 5);
        sparseIntArray.put(R.id.rv_book_category, 6);
        sparseIntArray.put(R.id.layout_book_desc, 7);
        sparseIntArray.put(R.id.tv_desc, 8);
        sparseIntArray.put(R.id.desc_more_shadow, 9);
        sparseIntArray.put(R.id.iv_desc_more, 10);
        sparseIntArray.put(R.id.desc_more_click_area, 11);
        sparseIntArray.put(R.id.divider_line, 12);
        sparseIntArray.put(R.id.ll_reading, 13);
        sparseIntArray.put(R.id.iv_1, 14);
        sparseIntArray.put(R.id.iv_2, 15);
        sparseIntArray.put(R.id.iv_3, 16);
        sparseIntArray.put(R.id.tv_reading_user_text, 17);
    }

    public LineBookDetailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 18 slots: the root plus the 17 ids above; for example book_cover lands in slot 2 and is
        // passed on as bookCover.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, VIEW_IDS));
    }

    private LineBookDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 11, the click
        // area, comes fourth, and slot 1, the line background, comes eleventh.
        super(dataBindingComponent, view, 0, (SimpleDraweeView) mapBindings[2], (View) mapBindings[3], (View) mapBindings[4], (View) mapBindings[11], (FrameLayout) mapBindings[9], (View) mapBindings[12], (SimpleDraweeView) mapBindings[14], (SimpleDraweeView) mapBindings[15], (SimpleDraweeView) mapBindings[16], (ImageView) mapBindings[10], (View) mapBindings[1], (FrameLayout) mapBindings[7], (LinearLayout) mapBindings[13], (FlexBoxLayout) mapBindings[6], (TextView) mapBindings[5], (TextView) mapBindings[8], (TextView) mapBindings[17]);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.root = constraintLayout;
        // Clears the root's own tag first; setRootTag then ties the view to this binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag: with no variables there is nothing to write into the views.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id and any value without storing it, and reports it as handled.
        return true;
    }
}
