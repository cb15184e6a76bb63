/*
 * Holds direct references to the views of the book comment list screen, so callers use fields
 * instead of looking views up by id. A subclass maps the inflated layout and hands each view to
 * the constructor. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then fills the final fields, which never change afterwards.
 */
package com.fenrivel.novel.feature.social.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBookCommentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bookReviewsText;

  @NonNull
  public final RecyclerView bookRecyclerView;

  @NonNull
  public final ConstraintLayout commentContentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View maskView;

  @NonNull
  public final ConstraintLayout myCommentContainer;

  @NonNull
  public final FrameLayout noContentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView sortButton;

  /**
   * Views are taken by position in this order, not in field order, so a subclass must pass them
   * exactly as listed; swapping two arguments of the same type still compiles but stores the wrong
   * view.
   */
  public FragmentBookCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView sortButton, ConstraintLayout rootLayout,
      ConstraintLayout commentContentLayout, FrameLayout containerLayout,
      FrameLayout noContentLayout, ConstraintLayout myCommentContainer,
      RecyclerView bookRecyclerView, TextView bookReviewsText, TextView noContentText, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.sortButton = sortButton;
    this.rootLayout = rootLayout;
    this.commentContentLayout = commentContentLayout;
    this.containerLayout = containerLayout;
    this.noContentLayout = noContentLayout;
    this.myCommentContainer = myCommentContainer;
    this.bookRecyclerView = bookRecyclerView;
    this.bookReviewsText = bookReviewsText;
    this.maskView = maskView;
  }
}
