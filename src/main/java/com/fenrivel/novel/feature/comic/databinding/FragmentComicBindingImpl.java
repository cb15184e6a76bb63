/*
 * Finds the nine views of its layout once, at construction, and hands them to
 * FragmentComicBinding. The static table maps seven view ids to slots in the array that
 * ViewDataBinding.mapBindings fills. Slots 0 and 1 are not in the table and are read as the root
 * FrameLayout and a ConstraintLayout. No variables or observed fields exist, so a binding pass
 * only clears the dirty flag.
 */
package com.fenrivel.novel.feature.comic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivel.novel.feature.comic.ui.ComicViewLayout;
import com.fenrivel.novel.feature.comic.ui.widget.ComicChapterInfoView;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader;

import ebooks.reader.mytopia.comic.R;

public class FragmentComicBindingImpl extends FragmentComicBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys come from the imported R class, and each value is the array slot that view lands
        // in. A slot number must match the index the constructor reads for that field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_comic_view_top_layout, 2);
        sViewsWithIds.put(R.id.drawer_layout, 3);
        sViewsWithIds.put(R.id.layout_comic_view, 4);
        sViewsWithIds.put(R.id.comic_header_nav, 5);
        sViewsWithIds.put(R.id.container_bottom, 6);
        sViewsWithIds.put(R.id.comic_bottom_nav, 7);
        sViewsWithIds.put(R.id.chapter_info_view, 8);
    }

    public FragmentComicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indices 0 to 8, one for each view the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentComicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComicChapterInfoView) bindings[8]
            , (ComicReaderBottom) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ComicReaderHeader) bindings[5]
            , (FrameLayout) bindings[6]
            , (DrawerLayout) bindings[3]
            , (ComicViewLayout) bindings[4]
            , (View) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // Clears the tags on the two views that are not looked up through the id table.
        this.constraintContainer.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 overwrites the all-ones initial value from the field initializer, which runs
        // after super(...) returns. requestRebind then schedules the pass outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this returns true from construction until
            // executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so the value is ignored and true comes back for
            // every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
