/*
 * Binds the settings screen layout. mapBindings fills a six-slot array with the root
 * ConstraintLayout at slot 0 and five id-marked views at slots 1 to 5. The constructor casts each
 * slot, passes the views to the parent and keeps slot 0 as rootCslt. No variables are bound, so
 * mDirtyFlags alone records whether executeBindings still has to run after invalidateAll requests
 * a rebind.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 belong to the five ids. mapBindings puts the root at slot 0, so the array
        // it builds needs 6 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.title_ll, 1);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.setting_back, 2);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.title_bar, 3);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_scroll, 4);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.settingList, 5);
    }
    // dirty flags; -1 until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootCslt;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters. For example, layout_scroll sits in
        // slot 4 but is the first view argument, and title_ll in slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootCslt = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root after mapping.
        this.rootCslt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses. Any non-zero value keeps
                // hasPendingBindings true until executeBindings resets it to 0.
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
