/*
 * Abstract typed binding for a category detail list: a FrameLayout root holding one RecyclerView
 * of books. Both views come from the generated subclass and are kept as final fields, so the root
 * is reachable here as well as through getRoot().
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCategoryDetailListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final FrameLayout rootLayout;

  public FragmentCategoryDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, RecyclerView bookList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bookList = bookList;
  }
}
