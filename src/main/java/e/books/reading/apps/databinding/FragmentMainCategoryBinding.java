/*
 * Exposes the main category screen's views as final fields: the touch-handling root frame, the
 * content area, the logo row with its back and search icons and logo text, the category image, a
 * tab strip and a ViewPager2 for the category lists. The constructor also receives the header
 * frame but keeps no field for it.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.FixedRatioFrameLayout;
import com.fenrivel.baselib.widget.tab.RoundIndicatorVp2SlidingTabLayout;
import com.fenrivel.novel.pages.library.category.widget.TouchFrameLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

public abstract class FragmentMainCategoryBinding extends ViewDataBinding {
  /**
   * Holds the view from slot 0, which is the layout root itself, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final TouchFrameLayout root;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final SimpleDraweeView ivCategory;

  @NonNull
  public final RelativeLayout layoutLogo;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RoundIndicatorVp2SlidingTabLayout tlCategory;

  @NonNull
  public final TypefaceTextView tvLogo;

  @NonNull
  public final ViewPager2 vpCategoryList;

  /**
   * Views arrive in the implementation's argument order, with layoutHeader between ivCategory and
   * layoutLogo. Each view is stored as given.
   */
  public FragmentMainCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchFrameLayout root, ConstraintLayout content, ImageView iconBack, SimpleDraweeView ivCategory,
      FixedRatioFrameLayout layoutHeader, RelativeLayout layoutLogo, ImageView searchIcon,
      RoundIndicatorVp2SlidingTabLayout tlCategory, TypefaceTextView tvLogo, ViewPager2 vpCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.content = content;
    this.iconBack = iconBack;
    this.ivCategory = ivCategory;
    this.layoutLogo = layoutLogo;
    this.searchIcon = searchIcon;
    this.tlCategory = tlCategory;
    this.tvLogo = tvLogo;
    this.vpCategoryList = vpCategoryList;
  }
}
