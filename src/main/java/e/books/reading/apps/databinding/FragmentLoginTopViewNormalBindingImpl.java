/*
 * Binds the normal top-banner layout. mapBindings collects the root and four views into a 5-slot
 * array, the constructor passes them to the superclass, and the dirty flag records whether a
 * binding pass is pending. The layout has no variables or observable fields, so executeBindings
 * only clears that flag.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginTopViewNormalBindingImpl extends FragmentLoginTopViewNormalBinding {

    /**
     * space_login, login_bg_top, login_get_start and login_desc take slots 1 to 4 in that order,
     * with slot 0 left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.space_login, 1);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_bg_top, 2);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_get_start, 3);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_desc, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLoginTopViewNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentLoginTopViewNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order here: loginBgTop comes from slot 2, loginDesc
        // from 4, loginGetStart from 3 and spaceLogin from 1. Any change to the id table must
        // update these indices.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests the first pass once the fields are in place.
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
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id because the layout declares no variables to accept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass has nothing to set, so it only clears the flag under the same lock used by
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
