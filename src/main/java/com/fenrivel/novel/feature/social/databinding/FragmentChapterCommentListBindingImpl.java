/*
 * Maps the chapter comment list layout onto the fields of FragmentChapterCommentListBinding and
 * tracks pending rebinds with a single dirty flag. mapBindings fills a 12-slot array using
 * sViewsWithIds, and the private constructor casts the slots into the parent's fields.
 * invalidateAll then marks the binding dirty. onFieldChange always returns false and
 * executeBindings does nothing beyond resetting the flag.
 */
package com.fenrivel.novel.feature.social.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.social.R;

public class FragmentChapterCommentListBindingImpl extends FragmentChapterCommentListBinding {

  /**
   * Id-to-slot table for mapBindings; the root keeps slot 0 and the eleven named views use 1 to
   * 11.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_top_bar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_chapter_reviews, 3);
    sViewsWithIds.put(R.id.iv_sort, 4);
    sViewsWithIds.put(R.id.layout_container, 5);
    sViewsWithIds.put(R.id.layout_comment_content, 6);
    sViewsWithIds.put(R.id.rv_chapter_comment, 7);
    sViewsWithIds.put(R.id.layout_no_content, 8);
    sViewsWithIds.put(R.id.tv_no_content, 9);
    sViewsWithIds.put(R.id.edit_view, 10);
    sViewsWithIds.put(R.id.view_mask, 11);
  }

  public FragmentChapterCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots cover the root plus every slot up to the highest, view_mask at 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private FragmentChapterCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout, or a ClassCastException is thrown while
    // the binding is being constructed.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.fenrivel.novel.feature.social.view.edit.CommentEditView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[11]
        );
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock that hasPendingBindings and executeBindings also take, so a rebind
        // request and a binding pass on different threads see one value.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
