/*
 * Concrete data binding for the profile header layout: it finds the twenty header views and the
 * root in one pass over the inflated tree and hands them to the parent binding's fields. The
 * layout declares no variables or expressions, so the binding work comes down to one dirty bit.
 * The constructor sets that bit through invalidateAll, which schedules a rebind, and
 * executeBindings just clears it. Every read and write of mDirtyFlags happens under a lock on the
 * instance.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerLinearLayout;
import com.fenrivel.novel.feature.mine.profile.customview.ExtendTextView;

import ebooks.reader.mytopia.mine.R;

public class LayoutProfileBindingImpl extends LayoutProfileBinding  {

    /**
     * Maps each header view id to its slot in the array that mapBindings fills. Slot 0 is reserved
     * for the root, so the table uses 1 to 20, and the array size passed below must stay one above
     * the highest slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_avatar, 1);
        sViewsWithIds.put(R.id.appbar_name, 2);
        sViewsWithIds.put(R.id.author_sign, 3);
        sViewsWithIds.put(R.id.appbar_bio_group, 4);
        sViewsWithIds.put(R.id.appbar_medal_group, 5);
        sViewsWithIds.put(R.id.appbar_follower_group, 6);
        sViewsWithIds.put(R.id.appbar_follower_count, 7);
        sViewsWithIds.put(R.id.appbar_follower_name, 8);
        sViewsWithIds.put(R.id.appbar_following_group, 9);
        sViewsWithIds.put(R.id.appbar_following_count, 10);
        sViewsWithIds.put(R.id.appbar_following_name, 11);
        sViewsWithIds.put(R.id.appbar_edit, 12);
        sViewsWithIds.put(R.id.follow_button_group, 13);
        sViewsWithIds.put(R.id.followed_button, 14);
        sViewsWithIds.put(R.id.followed_button_icon, 15);
        sViewsWithIds.put(R.id.follow_button, 16);
        sViewsWithIds.put(R.id.follow_button_icon, 17);
        sViewsWithIds.put(R.id.follow_button_text, 18);
        sViewsWithIds.put(R.id.appbar_block_group, 19);
        sViewsWithIds.put(R.id.appbar_block_icon, 20);
    }

    public LayoutProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 21 slots and fills them by walking the inflated tree; for example the view
        // with id appbar_avatar lands in slot 1 because the table above maps it there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private LayoutProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so slot 19
        // (the block group) is passed third and slot 0 (the root ConstraintLayout) last. Each cast
        // must match the real view type or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (ExtendTextView) bindings[4]
            , (ConstraintLayout) bindings[19]
            , (AppCompatImageView) bindings[20]
            , (RoundCornerLinearLayout) bindings[12]
            , (AppCompatTextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (FrameLayout) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[3]
            , (RoundCornerConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[13]
            , (AppCompatImageView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (ConstraintLayout) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag that data binding placed on the root layout during inflation; setRootTag
        // then stores this binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at creation so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the initial all-ones value with the single bit this layout uses; the lock keeps
        // this write ordered with the reads in hasPendingBindings and the reset in
        // executeBindings, which use the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, executing the bindings only resets the dirty flag,
        // after which hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
