/*
 * Holds the root constraint layout of an empty my-posts state. The constructor forwards component,
 * root and observed-field count to ViewDataBinding and stores the root.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMypostNoContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutMypostNoContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView tvNoContent,
      TextView tvNoContentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
