/*
 * Binds the post detail layout to the fields of FragmentPostDetailBinding. mapBindings walks the
 * inflated tree with sViewsWithIds and returns a 19-slot array. The private constructor casts
 * every slot to the type the parent expects, and invalidateAll marks a rebind as pending. Nothing
 * is bound to the views, so executeBindings resets the dirty flag and does no other work.
 */
package com.fenrivel.novel.feature.social.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.social.R;

public class FragmentPostDetailBindingImpl extends FragmentPostDetailBinding {

  /**
   * Each id gets a distinct slot from 1 to 18; slot 0 is taken by the root FrameLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_post_detail_content, 1);
    sViewsWithIds.put(R.id.view_top_bar_bg, 2);
    sViewsWithIds.put(R.id.cl_top_bar, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.iv_avatar, 5);
    sViewsWithIds.put(R.id.name_group, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.tv_author, 8);
    sViewsWithIds.put(R.id.author_sign, 9);
    sViewsWithIds.put(R.id.tv_desc, 10);
    sViewsWithIds.put(R.id.iv_post_more, 11);
    sViewsWithIds.put(R.id.top_divider_line, 12);
    sViewsWithIds.put(R.id.rv_post_comment, 13);
    sViewsWithIds.put(R.id.edit_view, 14);
    sViewsWithIds.put(R.id.cl_post_not_exist, 15);
    sViewsWithIds.put(R.id.iv_back2, 16);
    sViewsWithIds.put(R.id.lottie_no_post, 17);
    sViewsWithIds.put(R.id.tv_no_post, 18);
  }

  public FragmentPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is one past the highest slot, tv_no_post at 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private FragmentPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter list, not the slot numbers: bindings[9],
    // author_sign, comes first because authorSignImage is the first view parameter.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.fenrivel.novel.feature.social.view.edit.CommentEditView) bindings[14]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.FrameLayout) bindings[0]
        , (com.fenrivel.novel.widget.GeckoLottieView) bindings[17]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[2]
        );
    // rootLayout is bindings[0]; its tag is cleared after mapping, and setRootTag then attaches
    // this binding to root.
    rootLayout.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts at all ones from its initializer; this call sets it to 1 and requests a
    // rebind.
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

  /**
   * Always false: no observable fields are tracked, which matches the 0 local field count passed
   * to the parent.
   */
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
