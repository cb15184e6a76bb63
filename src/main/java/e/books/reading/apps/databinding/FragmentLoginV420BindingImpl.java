/*
 * Builds the binding for the login layout that has an account-login row. mapBindings fills a
 * 25-slot array from the inflated root using the id table. The private constructor casts the slots
 * into the superclass's parameter order and links both top-banner stubs back to this binding. The
 * only state is mDirtyFlags, which invalidateAll sets and executeBindings clears under the
 * object's lock. The layout has no variables, so a binding pass binds nothing itself and only
 * forwards to stub layouts that have already been inflated.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public class FragmentLoginV420BindingImpl extends FragmentLoginV420Binding {
  /**
   * Twenty-four ids take slots 1 to 24, and slot 0 is the root, so mapBindings needs 25 slots.
   * Slots 3 to 5 hold the account-login row and its two texts.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.ll_bottom_content, 1);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_agreement_policy, 2);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_login_account, 3);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_login_account_left, 4);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_login_account_right, 5);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.scroll_view, 6);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.fl_top_content, 7);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.view_stub_top_normal, 8);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.view_stub_top_gold, 9);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_items, 10);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_google, 11);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_google, 12);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_facebook, 13);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_facebook, 14);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_phone, 15);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_phone, 16);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_tiktok, 17);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_tiktok, 18);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_mail, 19);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_mail, 20);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.ll_view_all, 21);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_by_twitter, 22);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_twitter, 23);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.login_back, 24);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 1. Any
   * nonzero value means a pass is pending.
   */
  public long mDirtyFlags = -1L;

  public FragmentLoginV420BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, tv_login_account_left is found in the tree and stored in bindings[4], which the
    // next constructor passes on as tvLoginAccountLeft.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }

  private FragmentLoginV420BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The gold stub comes from slot 9 and the normal stub from slot 8, matching the superclass
    // order viewStubTopGold then viewStubTopNormal. Swapping the two would make each proxy wrap
    // the other banner.
    super(bindingComponent, root, 0, (android.widget.FrameLayout)bindings[7], (android.widget.ImageView)bindings[14],
        (android.widget.ImageView)bindings[12], (android.widget.ImageView)bindings[20], (android.widget.ImageView)bindings[16], (android.widget.ImageView)bindings[18], (android.widget.ImageView)bindings[23], (android.widget.LinearLayout)bindings[1], (android.widget.LinearLayout)bindings[21], (android.widget.TextView)bindings[2], (android.widget.ImageView)bindings[24], (androidx.constraintlayout.widget.ConstraintLayout)bindings[13], (androidx.constraintlayout.widget.ConstraintLayout)bindings[11], (androidx.constraintlayout.widget.ConstraintLayout)bindings[19], (androidx.constraintlayout.widget.ConstraintLayout)bindings[15], (androidx.constraintlayout.widget.ConstraintLayout)bindings[17], (androidx.constraintlayout.widget.ConstraintLayout)bindings[22], (androidx.constraintlayout.widget.ConstraintLayout)bindings[10], (android.widget.ScrollView)bindings[6], (android.widget.LinearLayout)bindings[3], (android.widget.TextView)bindings[4], (android.widget.TextView)bindings[5], new ViewStubProxy((ViewStub)bindings[9]), new ViewStubProxy((ViewStub)bindings[8]));
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Linking the proxies lets the layouts they inflate report to this binding, which
    // executeBindings relies on to reach them.
    this.viewStubTopGold.setContainingBinding(this);
    this.viewStubTopNormal.setContainingBinding(this);
    setRootTag(root);
    // Runs last so requestRebind sees a fully built binding.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock that invalidateAll and executeBindings use to write the flag.
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }

  /**
   * Accepts any variable id and ignores the value, as the layout declares no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears the flag before forwarding, so an invalidation raised while the stubs rebind leaves
   * this binding pending.
   */
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    // getBinding stays null until the stub is inflated, so a banner that was never shown is
    // skipped.
    if (this.viewStubTopGold.getBinding() != null)
      executeBindingsOn(this.viewStubTopGold.getBinding()); 
    if (this.viewStubTopNormal.getBinding() != null)
      executeBindingsOn(this.viewStubTopNormal.getBinding()); 
  }
}
