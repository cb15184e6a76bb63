/*
 * Binds the Polaris task fragment layout. The constructor has mapBindings collect the root
 * RelativeLayout and three id-marked views into a four-slot array. It hands slots 1 to 3 to the
 * parent class and keeps slot 0 as rootRl. The binding holds no variables, so mDirtyFlags is its
 * only state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPolarisTaskBindingImpl extends FragmentPolarisTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // three ids take slots 1 to 3, and the count 4 passed to mapBindings is the root plus
        // these three.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.polaris_webview_status, 1);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.polaris_webview_placeholder, 2);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.polaris_webview_loading, 3);
    }
    // dirty flags; -1 until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootRl;

    public FragmentPolarisTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPolarisTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // polaris_webview_loading is slot 3 but arrives first, as the FrameLayout argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.fenrivel.novel.hybrid.webview.ReadingWebViewPlaceHolder) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootRl = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that let mapBindings find the root, once the root has been mapped.
        this.rootRl.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
