/*
 * Holds typed references to a follow-list screen: a root constraint layout, a recycler, and an
 * empty-state group with a Lottie animation and a text view. A subclass finds the views and passes
 * them in, and this class only stores them in final fields set once.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentFollowListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView lottieNoContent;

  @NonNull
  public final ConstraintLayout noContentGroup;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Forwards the binding component, root view and count of observed local fields to
   * ViewDataBinding, then keeps each view argument in its matching field.
   */
  public FragmentFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView lottieNoContent,
      ConstraintLayout noContentGroup, RecyclerView recycler, TextView tvNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.lottieNoContent = lottieNoContent;
    this.noContentGroup = noContentGroup;
    this.recycler = recycler;
    this.tvNoContent = tvNoContent;
  }
}
