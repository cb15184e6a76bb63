/*
 * Binds the main category layout. mapBindings fills a 10-slot array whose slot 0 is the root frame
 * itself, the constructor casts each slot for the superclass, and the dirty flag records whether a
 * pass is pending. The layout has no variables or observable fields, so executeBindings only
 * clears the flag.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

public class FragmentMainCategoryBindingImpl extends FragmentMainCategoryBinding {
  /**
   * Slots 1 to 9 hold the content area, header, category image, logo row, back icon, logo text,
   * search icon, tab strip and pager. The content id is read from the imported R class, not from
   * the app's own.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.layoutHeader, 2);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.iv_category, 3);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_logo, 4);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.icon_back, 5);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_logo, 6);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.search_icon, 7);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.tl_category, 8);
    sViewsWithIds.put(ebooks.reader.mytopia.R.id.vp_category_list, 9);
  }

  /**
   * All bits are set until the constructor's invalidateAll sets the value to 1.
   */
  public long mDirtyFlags = -1L;

  public FragmentMainCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 10 must cover every slot listed in sViewsWithIds plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentMainCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root and is passed as the root field, so the root view needs no entry in the
    // id table. The header frame from slot 2 is passed even though the superclass keeps no field
    // for it.
    super(bindingComponent, root, 0, (com.fenrivel.novel.pages.library.category.widget.TouchFrameLayout)bindings[0], (androidx.constraintlayout.widget.ConstraintLayout)bindings[1], (android.widget.ImageView)bindings[5], (com.facebook.drawee.view.SimpleDraweeView)bindings[3], (com.fenrivel.baselib.widget.FixedRatioFrameLayout)bindings[2], (android.widget.RelativeLayout)bindings[4], (android.widget.ImageView)bindings[7], (com.fenrivel.baselib.widget.tab.RoundIndicatorVp2SlidingTabLayout)bindings[8], (com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView)bindings[6], (androidx.viewpager2.widget.ViewPager2)bindings[9]);
    // Clears the root's plain tag; setRootTag then attaches this binding to the root so it can be
    // found from the view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  public boolean hasPendingBindings() {
    // Read under the same lock that invalidateAll and executeBindings use to write the flag.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id because the layout declares no variables.
    return true;
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void executeBindings() {
    // There is nothing to bind, so a pass only resets the flag to mark the binding up to date.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
}
