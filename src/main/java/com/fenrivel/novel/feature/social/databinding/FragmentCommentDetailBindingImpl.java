/*
 * Wires the comment detail layout to the fields of FragmentCommentDetailBinding. Its public
 * constructor collects views by id into an 11-slot array through mapBindings. The private
 * constructor casts each slot to the parent's field types, and invalidateAll then flags a rebind.
 * No data reaches the views, so a binding pass consists only of clearing mDirtyFlags.
 */
package com.fenrivel.novel.feature.social.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.social.R;

public class FragmentCommentDetailBindingImpl extends FragmentCommentDetailBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 holds the root, as rootLayout reads bindings[0], so the named views start at 1.
    sViewsWithIds.put(R.id.cl_top_bar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title_bar, 3);
    sViewsWithIds.put(R.id.layout_container, 4);
    sViewsWithIds.put(R.id.layout_comment_content, 5);
    sViewsWithIds.put(R.id.rv_comment_detail, 6);
    sViewsWithIds.put(R.id.layout_no_content, 7);
    sViewsWithIds.put(R.id.tv_no_content, 8);
    sViewsWithIds.put(R.id.edit_view, 9);
    sViewsWithIds.put(R.id.view_mask, 10);
  }

  public FragmentCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten named views, the highest being view_mask at 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private FragmentCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.fenrivel.novel.feature.social.view.edit.CommentEditView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[10]
        );
    // Clears the root's tag after mapping, then setRootTag attaches this binding to root before
    // the first invalidateAll.
    rootLayout.setTag(null);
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

  /**
   * Returns true while mDirtyFlags is nonzero: it is 1 right after construction and 0 once
   * executeBindings has run.
   */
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
