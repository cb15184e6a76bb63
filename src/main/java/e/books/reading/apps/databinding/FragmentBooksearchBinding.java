/*
 * Declares typed view handles for the book search screen. These are a back icon, a search text
 * field with a clear icon and a search text view, a scrolling header, filter and result
 * containers, and a feedback entry frame. The generated subclass finds each view in the inflated
 * layout and passes it to the constructor. The constructor stores each one in a final field, so
 * callers reach the views directly instead of looking them up by id. The fields are set once and
 * never reassigned.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.widget.TextScrollView;

public abstract class FragmentBooksearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout feedbackDialogEntrance;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final LinearLayout searchFilterContainer;

  @NonNull
  public final LinearLayout searchHead;

  @NonNull
  public final TextScrollView searchScrollView;

  @NonNull
  public final TypefaceTextView textSearch;

  /**
   * The first three arguments go straight to ViewDataBinding. The view arguments must arrive in
   * the order listed. Several share a type (two ImageViews, two FrameLayouts, two LinearLayouts),
   * so a swapped pair would still compile but bind the wrong view.
   */
  public FragmentBooksearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, EditText etSearch, FrameLayout feedbackDialogEntrance,
      ConstraintLayout rootLayout, ImageView iconClear, FrameLayout searchContainer,
      LinearLayout searchFilterContainer, LinearLayout searchHead, TextScrollView searchScrollView,
      ConstraintLayout searchTitleBar, TypefaceTextView textSearch, TextView tvSearchTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.etSearch = etSearch;
    this.feedbackDialogEntrance = feedbackDialogEntrance;
    this.rootLayout = rootLayout;
    this.iconClear = iconClear;
    this.searchContainer = searchContainer;
    this.searchFilterContainer = searchFilterContainer;
    this.searchHead = searchHead;
    this.searchScrollView = searchScrollView;
    this.textSearch = textSearch;
  }
}
