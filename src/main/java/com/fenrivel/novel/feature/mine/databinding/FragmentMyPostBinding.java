/*
 * Holds the single recycler of a my-posts screen. The constructor forwards the component, root and
 * observed-field count to ViewDataBinding and stores the recycler.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMyPostBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  public FragmentMyPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
