/*
 * Abstract typed binding for a bookshelf list layout with an app bar, a header and a RecyclerView.
 * The generated subclass passes in the located views, and the constructor stores the app bar and
 * the list as final fields.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.widget.FixAppBarLayout;

public abstract class FragmentBookshelfListBinding extends ViewDataBinding {
  @NonNull
  public final FixAppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentBookshelfListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixAppBarLayout appBarLayout, LinearLayout headerViewLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
  }
}
