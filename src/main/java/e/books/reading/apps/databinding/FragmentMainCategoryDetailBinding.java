/*
 * Holds the category detail layout's views as final fields, filled once by the constructor.
 * Several views are stored under two names, so both names lead to one object. Some parameters,
 * such as tvPrev, layoutHeader, ivArrow and titleLayout, are received but not kept.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.novel.pages.library.category.widget.NoDisallowFrameLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

public abstract class FragmentMainCategoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final NoDisallowFrameLayout root;

  @NonNull
  public final ViewPager2 categoryPager;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout categoryList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TypefaceTextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final VerticalSlidingTabLayout tabLayout;

  /**
   * A TextSwitcher swaps between its child views when its text changes, so the title can change
   * with a transition.
   */
  @NonNull
  public final TextSwitcher titleSwitcher;

  // The views under the names the category detail page reads them by: the root frame, the pager,
  // the filter button (filter_layout with its name and icon) and the second one (filter_layout_v2).
  @NonNull
  public final android.widget.FrameLayout rootContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final android.widget.TextView filterText;

  @NonNull
  public final ImageView filterArrow;

  @NonNull
  public final LinearLayout moreLayout;

  /**
   * Layout-named fields take their parameters directly. tvCategoryName feeds both titleText and
   * filterText, and ivCategory feeds both iconView and filterArrow.
   */
  public FragmentMainCategoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDisallowFrameLayout root, ViewPager2 categoryPager, View divider, LinearLayout categoryList,
      LinearLayout contentLayout, TypefaceTextView tvCategoryName, TypefaceTextView tvPrev, LinearLayout layoutHeader,
      ImageView ivCategory, ImageView ivArrow, ConstraintLayout titleLayout, VerticalSlidingTabLayout tlCategory,
      TextSwitcher tvSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.categoryPager = categoryPager;
    this.divider = divider;
    this.categoryList = categoryList;
    this.contentLayout = contentLayout;
    this.titleText = tvCategoryName;
    this.iconView = ivCategory;
    this.tabLayout = tlCategory;
    this.titleSwitcher = tvSwitcher;
    // The aliases are assigned from the same parameters, so each pair refers to one view. For
    // example, setting text on filterText also changes what titleText shows.
    this.rootContainer = root;
    this.viewPager = categoryPager;
    this.filterLayout = categoryList;
    this.filterText = tvCategoryName;
    this.filterArrow = ivCategory;
    this.moreLayout = contentLayout;
  }
}
