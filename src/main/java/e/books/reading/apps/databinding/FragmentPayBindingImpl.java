/*
 * Finds the pay page's views through a static id-to-slot table, lets mapBindings fill a 27-slot
 * array from the root, and passes slots 1 to 26 to the base constructor in its parameter order.
 * Binding then has nothing to do: any variable id is accepted, field changes are ignored, and
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ebooks.reader.mytopia.R;

/**
 * Finds the pay page's views by id (slot 0 is the root); nothing is bound to variables.
 */
public class FragmentPayBindingImpl extends FragmentPayBinding {
  /**
   * Slot numbers run from 1 to 26 in the order of the base constructor's view parameters.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * A nonzero value means a rebind is pending; every read and write of it locks on this.
   */
  public long mDirtyFlags = -1L;

  static {
    // A new view needs its id here with the next slot, a larger count in the call to mapBindings,
    // and a matching cast and constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.common_layout_container, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.iv_pay_layer, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.benefit_layout, 6);
    sViewsWithIds.put(R.id.dot1, 7);
    sViewsWithIds.put(R.id.tv_benefit1, 8);
    sViewsWithIds.put(R.id.dot2, 9);
    sViewsWithIds.put(R.id.tv_benefit2, 10);
    sViewsWithIds.put(R.id.dot3, 11);
    sViewsWithIds.put(R.id.tv_benefit3, 12);
    sViewsWithIds.put(R.id.cancel_tip_layout, 13);
    sViewsWithIds.put(R.id.tv_expire_date, 14);
    sViewsWithIds.put(R.id.title_bar, 15);
    sViewsWithIds.put(R.id.iv_back, 16);
    sViewsWithIds.put(R.id.bottom_bg, 17);
    sViewsWithIds.put(R.id.bottom_layout, 18);
    sViewsWithIds.put(R.id.purchase_layout, 19);
    sViewsWithIds.put(R.id.tv_product_name, 20);
    sViewsWithIds.put(R.id.tv_free_trial, 21);
    sViewsWithIds.put(R.id.tv_purchase, 22);
    sViewsWithIds.put(R.id.subscribed_layout, 23);
    sViewsWithIds.put(R.id.canceled_layout, 24);
    sViewsWithIds.put(R.id.tv_resubscribe, 25);
    sViewsWithIds.put(R.id.tv_agreement, 26);
  }

  public FragmentPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the root plus the 26 mapped slots, and it must stay one above the highest slot in the
    // table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  private FragmentPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view class at that id in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.fenrivel.baselib.widget.XsScrollView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.view.View) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, which here only clears the flag again.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id, though the page has no variables, so nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding step; hasPendingBindings reports false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
