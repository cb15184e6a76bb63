/*
 * Binds the reading user row. mapBindings fills a six-slot array with the root LinearLayout at
 * slot 0 and the three avatar images and two text views at slots 1 to 5. The constructor passes
 * these views to the parent in slot order and keeps slot 0 as rootLl. With no variables, the
 * binding's only state is mDirtyFlags, which invalidateAll sets along with a rebind request and
 * executeBindings clears.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutBookdetailReadingUserBindingImpl extends LayoutBookdetailReadingUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // iv_1 to iv_3 take slots 1 to 3, matching avatarOne to avatarThree in the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_1, 1);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_2, 2);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_3, 3);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_reading_user_count, 4);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_reading_user_text, 5);
    }
    // dirty flags; -1 until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLl;

    public LayoutBookdetailReadingUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBookdetailReadingUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once the root has been mapped.
        this.rootLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings, so none of them reads
        // the 64-bit flag halfway through a write.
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
        // No fields are observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
