/*
 * Looks up six views of its layout once, in the constructor. It passes five of them to
 * LayoutComicDowloadFragmetBinding and keeps the root ConstraintLayout itself.
 * ViewDataBinding.mapBindings fills a six-slot array, using the static id table for slots 1 to 5,
 * while slot 0 is the root. With no variables or observed fields, a binding pass only resets the
 * dirty flag.
 */
package com.fenrivel.novel.feature.comic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.widget.LoadingFrameLayout;

import ebooks.reader.mytopia.comic.R;

public class LayoutComicDowloadFragmetBindingImpl extends LayoutComicDowloadFragmetBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot the constructor casts from. For example, rv_downloaded at
        // slot 1 becomes recyclerDownloaded, and iv_download_loading at slot 2 becomes
        // loadingLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_downloaded, 1);
        sViewsWithIds.put(R.id.iv_download_loading, 2);
        sViewsWithIds.put(R.id.linear_error, 3);
        sViewsWithIds.put(R.id.lottie_empty, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public LayoutComicDowloadFragmetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LayoutComicDowloadFragmetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot is not of the named type.
        super(bindingComponent, root, 0
            , (LoadingFrameLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[5]
            );
        // The root is stored in this subclass rather than the parent class, and its tag is cleared
        // after lookup.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding with the dirty flag at 0x1 and a rebind requested, overwriting the
        // all-ones initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // No variables exist, so any id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
