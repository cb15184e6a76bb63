/*
 * Binds the area code picker dialog layout. mapBindings fills a four-slot array with the root
 * LinearLayout at slot 0 and the close button, picker and confirm button at slots 1 to 3. The
 * constructor passes these views to the parent in the parent's own order. No variables are bound,
 * so mDirtyFlags alone tracks whether executeBindings still has to run after invalidateAll.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAreaCodePickerDialogBindingImpl extends LayoutAreaCodePickerDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.dialogCloseButton, 1);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.dialogAreaCodePicker, 2);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.dialogConfirmButton, 3);
    }
    // dirty flags; -1 until the first binding pass
    public long mDirtyFlags = -1L;

    public LayoutAreaCodePickerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAreaCodePickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the picker first, so slot 2 (dialogAreaCodePicker) leads. The root,
        // slot 0, comes last and becomes rootLayout.
        super(bindingComponent, root, 0
            , (com.fenrivel.novel.pages.mine.phone.widget.pickerview.AreaCodePickerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.fenrivel.novel.pages.mine.phone.widget.CommonButton) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // rootLayout is the slot-0 root, whose binding tag is cleared once it has been mapped.
        this.rootLayout.setTag(null);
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
        // This binding has no variables, yet every id is reported as accepted and nothing is
        // stored.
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
}
