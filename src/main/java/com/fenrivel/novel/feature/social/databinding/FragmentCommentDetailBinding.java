/*
 * Holds the views of the comment detail screen as typed fields: top bar, title, detail list,
 * comment edit view, no-content layout and mask. The subclass supplies each mapped view to the
 * constructor. The constructor first hands the binding component, root and local field count to
 * ViewDataBinding, then stores the views in final fields.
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

public abstract class FragmentCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout commentContentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final CommentEditView editView;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final View maskView;

  @NonNull
  public final ConstraintLayout noContentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * Parameters are positional and ordered differently from the fields; noContentText and titleText
   * are adjacent TextViews, so swapping them compiles yet binds the wrong view.
   */
  public FragmentCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topBarLayout, ConstraintLayout rootLayout, CommentEditView editView,
      ImageView backButton, ConstraintLayout commentContentLayout, FrameLayout containerLayout,
      ConstraintLayout noContentLayout, RecyclerView detailRecyclerView, TextView noContentText,
      TextView titleText, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarLayout = topBarLayout;
    this.rootLayout = rootLayout;
    this.editView = editView;
    this.backButton = backButton;
    this.commentContentLayout = commentContentLayout;
    this.containerLayout = containerLayout;
    this.noContentLayout = noContentLayout;
    this.detailRecyclerView = detailRecyclerView;
    this.titleText = titleText;
    this.maskView = maskView;
  }
}
