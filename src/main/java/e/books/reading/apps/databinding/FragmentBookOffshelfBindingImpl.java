/*
 * Builds the binding for that layout from its inflated root. mapBindings collects ten slots: the
 * root at 0, slot 1 left out of sViewsWithIds, and eight views with ids at 2 to 9. The private
 * constructor casts each slot and passes the views up. Both ConstraintLayouts have their tags
 * cleared before the root tag is set. A single dirty flag is set on construction and cleared by
 * executeBindings; no variables or observed fields are involved.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class FragmentBookOffshelfBindingImpl extends FragmentBookOffshelfBinding  {

    /**
     * Numbering starts at 2 because slot 0 is the root and slot 1, the content ConstraintLayout,
     * is not found through this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutRecommend, 2);
        sViewsWithIds.put(R.id.no_content_group, 3);
        sViewsWithIds.put(R.id.lottie_no_content, 4);
        sViewsWithIds.put(R.id.tv_no_content, 5);
        sViewsWithIds.put(R.id.tv_no_content_button, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.report, 9);
    }

    public FragmentBookOffshelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, so every index in sViewsWithIds must stay below 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentBookOffshelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: bindings[8] becomes back, bindings[0]
        // becomes rootLayout and bindings[1] becomes contentLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.fenrivel.novel.widget.GeckoLottieView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Both ConstraintLayout slots, 0 and 1, have their plain tags cleared once mapping is
        // done.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the same lock as invalidateAll, so a flag set there is either cleared here or seen
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
