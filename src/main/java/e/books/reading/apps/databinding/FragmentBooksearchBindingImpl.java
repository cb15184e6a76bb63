/*
 * Builds the search screen binding from an already inflated root. The data binding library
 * collects the views into an array by slot number, and the constructor casts each slot to the type
 * the abstract parent expects. The layout declares no variables and no observable fields. So the
 * dirty-flag bookkeeping only records whether a pass is pending, and executeBindings just clears
 * it.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ebooks.reader.mytopia.R;

public class FragmentBooksearchBindingImpl extends FragmentBooksearchBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Maps each view id in the layout to its slot in the bindings array. Slot 0 is not listed
    // because mapBindings places the root there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_title_bar, 1);
    sViewsWithIds.put(R.id.search_head, 2);
    sViewsWithIds.put(R.id.back_icon, 3);
    sViewsWithIds.put(R.id.search_scrollview, 4);
    sViewsWithIds.put(R.id.et_search, 5);
    sViewsWithIds.put(R.id.icon_clear, 6);
    sViewsWithIds.put(R.id.textSearch, 7);
    sViewsWithIds.put(R.id.searchFilterContainer, 8);
    sViewsWithIds.put(R.id.search_container, 9);
    sViewsWithIds.put(R.id.feedback_dialog_entrance, 10);
    sViewsWithIds.put(R.id.tv_search_tip, 11);
  }

  public FragmentBooksearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size: slot 0 for the root plus the eleven ids mapped at 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private FragmentBooksearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot that sViewsWithIds gave that view's id. For example, back_icon was
    // put at 3, so bindings[3] becomes backIcon. The 0 local fields means no observable objects
    // are watched, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (com.fenrivel.novel.widget.TextScrollView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until the
    // scheduled pass runs executeBindings.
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
