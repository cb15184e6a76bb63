/*
 * Holds the views of the video recommend book screen as typed fields: top and bottom containers
 * with their images, a book list, a loading animation and the root layout. A subclass passes the
 * mapped views to the constructor, which sets up ViewDataBinding and then stores them in final
 * fields.
 */
package com.fenrivel.novel.feature.social.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.widget.recycler.DispatchTouchEventRecyclerView;

public abstract class FragmentVideoRecommendBookBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final DispatchTouchEventRecyclerView bookRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ImageView topImage;

  /**
   * Views are positional and ordered differently from the fields. ImageView, FrameLayout and
   * ConstraintLayout each appear twice among the parameters, so swapped arguments of one type
   * still compile.
   */
  public FragmentVideoRecommendBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView topImage, FrameLayout topContainer,
      LottieAnimationView loadingAnimation, ConstraintLayout rootLayout, TextView extraText,
      FrameLayout bottomContainer, ImageView bottomImage,
      DispatchTouchEventRecyclerView bookRecyclerView, ConstraintLayout extraLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.topContainer = topContainer;
    this.loadingAnimation = loadingAnimation;
    this.rootLayout = rootLayout;
    this.bottomContainer = bottomContainer;
    this.bottomImage = bottomImage;
    this.bookRecyclerView = bookRecyclerView;
  }
}
