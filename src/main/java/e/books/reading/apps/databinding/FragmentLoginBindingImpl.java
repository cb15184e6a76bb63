/*
 * Binds the login layout's views to fields. A static id table gives each view a slot, mapBindings
 * fills a 21-slot array from the inflated root, and the private constructor hands those slots to
 * the superclass and links the two view stubs back to this binding. The layout has no variables or
 * observable fields, so the dirty flag is the only state. Construction and invalidateAll set it
 * and request a rebind, and executeBindings clears it and then runs the pending bindings of any
 * layout a stub has already inflated.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * 20 entries use slots 1 to 20 and the array needs 21.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.divider, 1);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_agreement_policy, 2);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.fl_top_content, 3);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.view_stub_top_normal, 4);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.view_stub_top_gold, 5);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_items, 6);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_google, 7);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_google, 8);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_facebook, 9);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_facebook, 10);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_phone, 11);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_phone, 12);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_tiktok, 13);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_tiktok, 14);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_mail, 15);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_mail, 16);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.ll_view_all, 17);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_twitter, 18);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_twitter, 19);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_back, 20);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view whose id is in sViewsWithIds
        // into its slot; for example login_by_google lands in bindings[7]. The count 21 must stay
        // one above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type, and the slots must follow the superclass
        // parameter order rather than slot order. A wrong index throws ClassCastException or binds
        // the wrong view. The two stubs are wrapped in ViewStubProxy so their layouts can be
        // inflated later.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , new ViewStubProxy((android.view.ViewStub) bindings[5] )
            , new ViewStubProxy((android.view.ViewStub) bindings[4] )
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's plain tag so nothing from the layout is left on it.
        this.rootLayout.setTag(null);

        // Linking each proxy to this binding ties the layout it inflates later back here, which is
        // how executeBindings reaches it through getBinding.
        bottomStubProxy.setContainingBinding(this);

        topStubProxy.setContainingBinding(this);

        setRootTag(root);
        // Runs last, once every field is set: it marks everything dirty and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the object's lock so this write cannot interleave with the clear in
        // executeBindings; bit 1 is the only flag used.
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
        // Reports success for any id, although no variable is stored, because the layout declares
        // none.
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
            // Cleared before the stubs are visited, so an invalidation raised during their rebind
            // stays pending.
            mDirtyFlags = 0;
        }
        // getBinding is null until a stub has been inflated, so a banner that was never shown is
        // skipped.
        if ((bottomStubProxy.getBinding() != null)) {
            executeBindingsOn(bottomStubProxy.getBinding());
        }
        if ((topStubProxy.getBinding() != null)) {
            executeBindingsOn(topStubProxy.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
