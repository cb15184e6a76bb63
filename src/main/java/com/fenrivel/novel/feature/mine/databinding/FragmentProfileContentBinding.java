/*
 * Holds typed references for a profile screen. These cover an app bar with a collapsing toolbar
 * and a top loading animation, a tab layout over a ViewPager2, bottom loading and content groups,
 * and three nested bindings for the profile header, a floating title and an empty bottom state. A
 * subclass finds every view and passes it to the constructor. The constructor forwards the
 * component, root and observed-field count to ViewDataBinding and stores the views in final
 * fields.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentProfileContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout appBarGroup;

  /**
   * The three nested binding fields stand for included layouts. The subclass registers them as
   * contained bindings, so invalidation, pending checks and execution reach them through this
   * binding.
   */
  @NonNull
  public final LayoutFloatTitleBinding floatTitle;

  @NonNull
  public final LayoutProfileBottomNoContentBinding profileBottomNoContent;

  @NonNull
  public final LayoutProfileBinding profile;

  @NonNull
  public final FrameLayout otherContentGroup;

  @NonNull
  public final FrameLayout profileBottomLoading;

  @NonNull
  public final ConstraintLayout topContentGroup;

  @NonNull
  public final ConstraintLayout bottomContentGroup;

  @NonNull
  public final LottieAnimationView profileTopLoading;

  @NonNull
  public final SimpleDraweeView topBackground;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topBgView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout workGroup;

  /**
   * Arguments are cast by position from one array in the subclass's super call. Several parameters
   * share a type (ConstraintLayout, FrameLayout), so a swapped pair would still compile and
   * quietly bind the wrong views.
   */
  public FragmentProfileContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConstraintLayout appbarGroupView,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout appBarGroup,
      CoordinatorLayout coordinatorView, LayoutFloatTitleBinding floatTitle,
      LayoutProfileBottomNoContentBinding profileBottomNoContent, LayoutProfileBinding profile,
      FrameLayout otherContentGroup, FrameLayout profileBottomLoading,
      ConstraintLayout topContentGroup, ConstraintLayout bottomContentGroup,
      LottieAnimationView profileTopLoading, SimpleDraweeView topBackground, TabLayout tabLayout,
      ConstraintLayout tabLayoutGroupView, View topBgView, ViewPager2 viewPager,
      FrameLayout workGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.appBarGroup = appBarGroup;
    this.floatTitle = floatTitle;
    this.profileBottomNoContent = profileBottomNoContent;
    this.profile = profile;
    this.otherContentGroup = otherContentGroup;
    this.profileBottomLoading = profileBottomLoading;
    this.topContentGroup = topContentGroup;
    this.bottomContentGroup = bottomContentGroup;
    this.profileTopLoading = profileTopLoading;
    this.topBackground = topBackground;
    this.tabLayout = tabLayout;
    this.topBgView = topBgView;
    this.viewPager = viewPager;
    this.workGroup = workGroup;
  }
}
