/*
 * Builds the binding for that layout from its inflated root view. The public constructor has
 * mapBindings sort the views into a five-slot array, using sViewsWithIds to place each id's view.
 * The private constructor then casts the slots into the fields. A single dirty flag records
 * whether a rebind is pending: construction sets it, executeBindings clears it and
 * hasPendingBindings reports it. setVariable stores nothing and no observable fields are watched,
 * so a rebind only clears the flag.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class ActivityMainFragmentV2BindingImpl extends ActivityMainFragmentV2Binding  {

    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * R.id.fragment_frame goes to 1 and R.id.tab_layout to 4, which the private constructor casts
     * to NovelCommonTabLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_frame, 1);
        sViewsWithIds.put(R.id.continue_read_container, 2);
        sViewsWithIds.put(R.id.bottom_bar_layout, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public ActivityMainFragmentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids in sViewsWithIds. The null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityMainFragmentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.fenrivel.novel.widget.NovelCommonTabLayout) bindings[4]
            );
        // Slot 0 is the root view itself; its plain tag is cleared once mapping is done.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Runs last so the rebind it requests finds every field set. It also replaces the all-ones
        // starting value of mDirtyFlags, which the field initializer wrote after super() returned,
        // with 1.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings take. It
        // returns true right after construction (flag 1) and false after executeBindings (flag 0).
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
