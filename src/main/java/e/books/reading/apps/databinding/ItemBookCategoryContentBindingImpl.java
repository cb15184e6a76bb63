/*
 * Binds the book category content item. mapBindings fills a three-slot array: slot 0 is the root
 * FrameLayout, and slots 1 and 2 come from layout_nest and rv_book_list. Unlike the other
 * bindings, this one keeps no separate root field and treats the parent's contentFrame as the
 * root. With no variables, mDirtyFlags is the only state: invalidateAll sets it to 0x1 and
 * requests a rebind, and executeBindings clears it.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBookCategoryContentBindingImpl extends ItemBookCategoryContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two inner views need ids here. The root takes slot 0 without an entry, which
        // gives the count of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_nest, 1);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.rv_book_list, 2);
    }
    // dirty flags; -1 until the first binding pass
    public long mDirtyFlags = -1L;

    public ItemBookCategoryContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBookCategoryContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.fenrivel.novel.pages.library.category.widget.NestedScrollableHost) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // contentFrame is bindings[0], the root, so this line clears the root's binding tag.
        this.contentFrame.setTag(null);
        setRootTag(root);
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
        // No view values are written in this pass; it only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
