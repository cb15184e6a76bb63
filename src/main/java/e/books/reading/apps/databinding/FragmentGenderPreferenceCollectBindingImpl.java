/*
 * Builds the preference screen binding from an inflated root. mapBindings fills an eleven-slot
 * array. Slots 2 to 10 come from the ids in sViewsWithIds. Slots 0 and 1, the ConstraintLayout
 * root and an inner LinearLayout, have no id entry. Both are kept as fields here because the
 * parent has none for them. The layout has no variables, so each binding pass only clears a dirty
 * flag.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ebooks.reader.mytopia.R;

public class FragmentGenderPreferenceCollectBindingImpl extends FragmentGenderPreferenceCollectBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the view at slot 1. It has no id in sViewsWithIds, so this field is the only typed
   * handle to it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  static {
    // Numbering starts at 2 because slots 0 and 1 are taken by the root and contentLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gender_choose_container, 2);
    sViewsWithIds.put(R.id.icon_back, 3);
    sViewsWithIds.put(R.id.title_bar, 4);
    sViewsWithIds.put(R.id.container_gender_choose_title, 5);
    sViewsWithIds.put(R.id.tv_gender_choose_title, 6);
    sViewsWithIds.put(R.id.category_container, 7);
    sViewsWithIds.put(R.id.iv_go_category_choose, 8);
    sViewsWithIds.put(R.id.rv_category_show, 9);
    sViewsWithIds.put(R.id.btn_save, 10);
  }

  public FragmentGenderPreferenceCollectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: 0 and 1 plus the nine ids at 2 to 10. For example, btn_save at 10 becomes btnSave
    // through bindings[10].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentGenderPreferenceCollectBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[5]
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    // Both tags are cleared only after mapBindings has read the tree. Then setRootTag links this
    // binding to the root.
    this.contentLayout.setTag(null);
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
