/*
 * Builds the library binding from an inflated root. mapBindings uses sViewsWithIds to place
 * nineteen views that have ids in slots 1 to 19 of a twenty-slot array, with the root at 0. The
 * private constructor then casts each slot to the type its parameter expects. guessFollowHeader
 * has no slot and is found separately with findViewById. As in the other bindings, a single dirty
 * flag, set on construction and cleared by executeBindings, holds all the rebind state;
 * setVariable and onFieldChange change nothing.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class FragmentBookLibraryBindingImpl extends FragmentBookLibraryBinding  {

    /**
     * Slot numbers follow the order of the puts, from title_bg at 1 to view_pager at 19. The casts
     * in the private constructor depend on these exact numbers, so a renumbered entry must be
     * matched there.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bg, 1);
        sViewsWithIds.put(R.id.layout_shelf_title_bar, 2);
        sViewsWithIds.put(R.id.tab_1, 3);
        sViewsWithIds.put(R.id.tab_2, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
        sViewsWithIds.put(R.id.layout_edit_bar, 6);
        sViewsWithIds.put(R.id.tv_edit_bar_selectall, 7);
        sViewsWithIds.put(R.id.tv_edit_bar_title, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.left_divider_view, 10);
        sViewsWithIds.put(R.id.right_divider_view, 11);
        sViewsWithIds.put(R.id.rl_color_divider, 12);
        sViewsWithIds.put(R.id.divider_split_1, 13);
        sViewsWithIds.put(R.id.yellow_line_1, 14);
        sViewsWithIds.put(R.id.green_line_1, 15);
        sViewsWithIds.put(R.id.divider_split_2, 16);
        sViewsWithIds.put(R.id.green_line_2, 17);
        sViewsWithIds.put(R.id.yellow_line_2, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBookLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0 plus nineteen ids. The null includes argument means no
        // included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentBookLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in parameter order, not slot order: bindings[13] becomes dividerSplit1 and
        // bindings[12] becomes viewTabBackground. A slot holding a different type throws
        // ClassCastException here while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            );
        // Slot 0 is the root; only this class keeps it as a field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Not among the slots above: looked up once in the inflated root.
        this.guessFollowHeader = root.findViewById(R.id.guess_follow_header);
        setRootTag(root);
        // Called last so the rebind it requests finds every field set, guessFollowHeader included.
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
            // The flag is 1 right after construction, so this reports true until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (the count passed up is 0), so there is nothing to react
        // to.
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
