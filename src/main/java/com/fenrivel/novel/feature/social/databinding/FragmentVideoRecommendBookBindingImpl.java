/*
 * Binds the fragment layout for video-recommended books to typed view fields, with no layout
 * variables or observable fields. The static table maps eight view ids to slots 1 to 8 of the
 * array that mapBindings fills, so the public constructor asks for nine slots. The private
 * constructor casts each slot to the type its superclass field expects. The dirty flags only
 * record whether a rebind is pending, and executeBindings just clears them.
 */
package com.fenrivel.novel.feature.social.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.widget.recycler.DispatchTouchEventRecyclerView;

import ebooks.reader.mytopia.social.R;

public class FragmentVideoRecommendBookBindingImpl extends FragmentVideoRecommendBookBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Bit set of pending rebinds. Nonzero means a rebind is still owed. Every read and write
     * happens under synchronized(this).
     */
    public long dirtyFlags;

    static {
        // Slot 0 is left out of this table; the private constructor reads it as a FrameLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycler_view, 1);
        viewIdMap.put(R.id.error_layout, 2);
        viewIdMap.put(R.id.error_image_lottie, 3);
        viewIdMap.put(R.id.error_text, 4);
        viewIdMap.put(R.id.loading_group, 5);
        viewIdMap.put(R.id.tool_bar, 6);
        viewIdMap.put(R.id.back, 7);
        viewIdMap.put(R.id.more_icon, 8);
    }

    public FragmentVideoRecommendBookBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine is the slot count: index 0 plus the eight ids mapped above.
        this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private FragmentVideoRecommendBookBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindingMap) {
        super(bindingComponent, root, 0, 
                (ImageView) bindingMap[7],
                (FrameLayout) bindingMap[0],
                (LottieAnimationView) bindingMap[3],
                (ConstraintLayout) bindingMap[2],
                (TextView) bindingMap[4],
                (FrameLayout) bindingMap[5],
                (ImageView) bindingMap[8],
                (DispatchTouchEventRecyclerView) bindingMap[1],
                (ConstraintLayout) bindingMap[6]);
        // Starts with every bit set. The invalidateAll call at the end of the constructor replaces
        // this with 1 and requests the first rebind.
        dirtyFlags = -1L;
        // Clears the binding tag that the layout leaves on this view.
        topContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id is ignored and reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Zeroing the flags makes hasPendingBindings return false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
