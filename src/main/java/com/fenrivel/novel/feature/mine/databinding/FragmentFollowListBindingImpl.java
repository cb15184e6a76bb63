/*
 * Builds the follow-list binding from an inflated root. mapBindings walks the view tree once and
 * fills a five-slot array: slot 0 is the tagged root, and slots 1 to 4 are the views whose ids
 * VIEW_ID_MAP lists. The private constructor then casts each slot into the parent's fields. No
 * variables or observed fields exist, so the invalidateAll, hasPendingBindings and executeBindings
 * cycle only sets, tests and clears one dirty bit.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.mine.R;

public class FragmentFollowListBindingImpl extends FragmentFollowListBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    // Each id is paired with the array index its view lands in, and the constructor reads those
    // same indices. Changing one side without the other hands the wrong view to a cast.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.recycler, 1);
    VIEW_ID_MAP.put(R.id.no_content_group, 2);
    VIEW_ID_MAP.put(R.id.lottie_no_content, 3);
    VIEW_ID_MAP.put(R.id.tv_no_content, 4);
  }

  /**
   * Starts at -1 (every bit set), so hasPendingBindings reports true even before invalidateAll
   * runs; 0 means nothing waits to be bound.
   */
  public long dirtyFlags = -1L;
  public FragmentFollowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The 5 is the array length: the root at index 0 plus the four mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }
  private FragmentFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the lookup tag mapBindings used to find the root, and setRootTag links this binding
    // to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit in use, because with no variables there is nothing finer to mark.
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
      // Only clears the flag: there are no expressions to evaluate, so no view changes here.
      this.dirtyFlags = 0;
    }
  }
}
