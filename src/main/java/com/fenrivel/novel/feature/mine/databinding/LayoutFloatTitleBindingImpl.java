/*
 * Builds the floating-title binding from an array of root views instead of a single root, passing
 * roots[0] to ViewDataBinding as the root. mapBindings fills an eight-slot array: indices 0 to 4
 * hold tagged views and 5 to 7 hold the views VIEW_ID_MAP lists by id. The private constructor
 * casts them into the parent's fields. With no variables or observed fields, binding work only
 * sets, tests and clears one dirty bit.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.mine.R;

public class LayoutFloatTitleBindingImpl extends LayoutFloatTitleBinding {

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    // Ids are listed out of index order, and only the pairing matters. Indices 5 to 7 follow the
    // five tagged views at 0 to 4.
    VIEW_ID_MAP.put(R.id.float_follow_button, 7);
    VIEW_ID_MAP.put(R.id.float_title_avatar, 5);
    VIEW_ID_MAP.put(R.id.float_title_name, 6);
  }

  public long dirtyFlags = -1L;
  public LayoutFloatTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
      // Length 8 is the five tagged views plus the three mapped ids.
      this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, null, VIEW_ID_MAP));
  }
  private LayoutFloatTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout) bindings[7]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.view.View) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    // Clears the lookup tags on the five tagged views (indices 0 to 4) that mapBindings used to
    // locate them.
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.titleLayout.setTag(null);
    this.rootView.setTag(null);
    this.trailingIcon.setTag(null);
    // Passes the whole array, so each root view is linked to this binding, not only roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit in use, since nothing finer exists to mark.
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
      // Only clears the flag; there is nothing to evaluate, so no view changes.
      this.dirtyFlags = 0;
    }
  }
}
