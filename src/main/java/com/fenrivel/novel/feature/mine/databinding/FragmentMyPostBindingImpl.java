/*
 * Builds the my-posts binding from a root view. mapBindings fills a two-slot array, with the root
 * at slot 0 and the view under the id in VIEW_ID_MAP at slot 1. Besides the parent's recycler,
 * this class keeps the root as its own ConstraintLayout field. Binding work reduces to setting and
 * clearing one dirty bit, since there are no variables or observed fields.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ebooks.reader.mytopia.mine.R;

public class FragmentMyPostBindingImpl extends FragmentMyPostBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    // Index 1 is the slot the constructor reads and casts to RecyclerView.
    VIEW_ID_MAP.put(R.id.my_post_recycler, 1);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;
  public FragmentMyPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Length 2 covers the root at index 0 and the one mapped id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
  }
  private FragmentMyPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The root sits at index 0. It must be a ConstraintLayout, or this cast throws
    // ClassCastException during construction.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
      this.dirtyFlags = 0;
    }
  }
}
