/*
 * Abstract typed binding for the bookshelf screen layout. The generated subclass passes in all the
 * located views, and the constructor keeps the title divider as a final public field.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBookshelfBinding extends ViewDataBinding {
  @NonNull
  public final View titleDivider;

  public FragmentBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivLogo, ConstraintLayout layoutEditBar, RecyclerView rvBookshelf,
      ConstraintLayout titleBar, View titleDivider, TextView tvEdit, TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleDivider = titleDivider;
  }
}
