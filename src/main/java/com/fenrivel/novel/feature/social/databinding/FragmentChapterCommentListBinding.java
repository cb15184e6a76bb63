/*
 * Gives typed access to the views of the chapter comment list screen, including the top bar, the
 * comment edit view and the mask. The subclass passes each mapped view to the constructor. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores the views in final fields that stay fixed for the life of the binding.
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

import com.fenrivel.novel.feature.social.view.edit.CommentEditView;

public abstract class FragmentChapterCommentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView chapterReviewsText;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final ConstraintLayout commentContentLayout;

  @NonNull
  public final CommentEditView editView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View maskView;

  @NonNull
  public final ConstraintLayout noContentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView sortButton;

  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * Arguments are matched by position in this order, which differs from the field order. Several
   * parameters share a type, such as the two ImageViews and the four ConstraintLayouts, so a swap
   * among them still compiles but stores the wrong view.
   */
  public FragmentChapterCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout topBarLayout, CommentEditView editView,
      ImageView backButton, ImageView sortButton, ConstraintLayout rootLayout,
      ConstraintLayout commentContentLayout, FrameLayout containerLayout,
      ConstraintLayout noContentLayout, RecyclerView chapterRecyclerView,
      TextView chapterReviewsText, TextView noContentText, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarLayout = topBarLayout;
    this.editView = editView;
    this.backButton = backButton;
    this.sortButton = sortButton;
    this.rootLayout = rootLayout;
    this.commentContentLayout = commentContentLayout;
    this.containerLayout = containerLayout;
    this.noContentLayout = noContentLayout;
    this.chapterRecyclerView = chapterRecyclerView;
    this.chapterReviewsText = chapterReviewsText;
    this.maskView = maskView;
  }
}
