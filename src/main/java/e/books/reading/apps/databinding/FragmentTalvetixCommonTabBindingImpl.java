/*
 * Builds the tab binding by letting mapBindings fill a two-slot array. Slot 0 is the root, which
 * is the SuperSwipeRefreshLayout itself, and slot 1 is the body frame, found by its id.
 * Invalidation, the pending check and execution share one dirtyFlags word and do no binding work
 * beyond it.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class FragmentTalvetixCommonTabBindingImpl extends FragmentTalvetixCommonTabBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only body_container needs a table entry; the root fills slot 0.
        sViewsWithIds.put(R.id.body_container, 1);
    }

    public FragmentTalvetixCommonTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 2 covers slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentTalvetixCommonTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to SuperSwipeRefreshLayout, so the layout's root must be that widget
        // or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.fenrivel.baselib.widget.refresh.SuperSwipeRefreshLayout) bindings[0]
            );
        // The refresh layout is the root, so this clears its marker tag before setRootTag stores
        // the binding there.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Moves from the all-ones starting value to 0x1, which keeps hasPendingBindings
                // true until execution.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No observables are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Execution only clears the dirty state; there is nothing to bind.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
