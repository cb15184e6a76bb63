/*
 * Wraps an inflated library filter root. mapBindings fills a six-slot array, with the LinearLayout
 * root at slot 0 and the ids at 1 to 5, and the constructor casts each slot to its parent's
 * parameter type. The layout has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings just set, test and clear one dirty flag under the object lock.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ebooks.reader.mytopia.R;

public class FragmentLibraryFilterBindingImpl extends FragmentLibraryFilterBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.filter_bar_container, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    // layout_empty at slot 5 is cast to LibraryEmptyView and becomes emptyView. The view with that
    // id must be of that class, or the cast throws ClassCastException during construction.
    sViewsWithIds.put(R.id.layout_empty, 5);
  }

  public FragmentLibraryFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentLibraryFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.fenrivel.novel.pages.library.widget.LibraryEmptyView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writing under the lock keeps the flag consistent with hasPendingBindings and executeBindings
    // when they run on other threads.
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
