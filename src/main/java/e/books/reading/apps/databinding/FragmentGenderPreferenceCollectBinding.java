/*
 * Abstract typed binding for a gender and category preference screen. It covers a back icon, a
 * gender choice area with its title frame, a category area with a row for going to category
 * choice, a RecyclerView of categories, and a save button. The generated subclass locates the
 * views, and the constructor stores seven of them as final fields for direct typed access.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGenderPreferenceCollectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FrameLayout categoryContainer;

  @NonNull
  public final FrameLayout containerGenderChooseTitle;

  @NonNull
  public final View genderChooseContainer;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout ivGoCategoryChoose;

  @NonNull
  public final RecyclerView rvCategoryShow;

  /**
   * Arguments must arrive in this order. Several share a type (two FrameLayouts, three TextViews),
   * so a swap would still compile but bind the wrong view.
   */
  public FragmentGenderPreferenceCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, FrameLayout categoryContainer,
      FrameLayout containerGenderChooseTitle, View genderChooseContainer, ImageView iconBack,
      LinearLayout ivGoCategoryChoose, RecyclerView rvCategoryShow, TextView titleBar,
      TextView tvGenderChooseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.categoryContainer = categoryContainer;
    this.containerGenderChooseTitle = containerGenderChooseTitle;
    this.genderChooseContainer = genderChooseContainer;
    this.iconBack = iconBack;
    this.ivGoCategoryChoose = ivGoCategoryChoose;
    this.rvCategoryShow = rvCategoryShow;
  }
}
