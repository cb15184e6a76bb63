/*
 * Builds the history-screen binding from an inflated root. mapBindings fills a 13-slot array,
 * placing each view that has an id at the slot given by the static table. The private constructor
 * casts the slots and passes them to the parent's fields. One dirtyFlags word, guarded by this
 * object's lock, records whether a rebind is pending. No layout variables or observed fields
 * exist, so executeBindings only clears that word.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class FragmentBookhistoryBindingImpl extends FragmentBookhistoryBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry because the
     * root and the content frame are located through their tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delete_layout, 2);
        sViewsWithIds.put(R.id.title_bg, 3);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.layout_edit_bar, 8);
        sViewsWithIds.put(R.id.tv_edit_bar_selectall, 9);
        sViewsWithIds.put(R.id.tv_edit_bar_title, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.body_container, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBookhistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 through 12, the highest slot in the table. The null
        // argument means no included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentBookhistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the parent's parameter order, not index order. For example, slot
        // 12 (body_container) is passed first as bodyContainer and slot 1 second as contentFrame.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The content frame and the root were found by their marker tags, so those tags are
        // cleared here once the views are in hand.
        this.contentFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so it can be retrieved from the view later.
        setRootTag(root);
        // Starts in the dirty state and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the single bit 0x1 replaces the all-ones starting value. hasPendingBindings then
        // reports true until executeBindings clears it.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a concurrent invalidate or
        // execute is seen in full.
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

    /**
     * No observables are registered, so a field change never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so execution only resets the dirty state, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
