/*
 * Abstract typed binding for a filtered library list: a back icon and title bar, a frame for the
 * filter bar, a RecyclerView of results and an empty-state view. The generated subclass finds the
 * views, and the constructor keeps four of them as final fields for direct access.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.pages.library.widget.LibraryEmptyView;

public abstract class FragmentLibraryFilterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout filterBarContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LibraryEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentLibraryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout filterBarContainer, ImageView ivBack,
      LibraryEmptyView emptyView, RecyclerView recyclerView, TextView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBarContainer = filterBarContainer;
    this.ivBack = ivBack;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
