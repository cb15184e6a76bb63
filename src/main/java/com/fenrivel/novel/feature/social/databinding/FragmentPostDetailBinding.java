/*
 * Exposes the views of the post detail screen as typed fields. These cover the post content with
 * its top bar, avatar, names and author sign, and the comment list and edit view. They also
 * include postNotExistLayout, backButton2 and noPostAnimation. A subclass passes every mapped view
 * to the constructor, which initializes ViewDataBinding before filling the final fields. A few
 * getters return some of those fields under other names.
 */
package com.fenrivel.novel.feature.social.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;
import com.fenrivel.novel.widget.GeckoLottieView;

public abstract class FragmentPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authorSignImage;

  @NonNull
  public final ConstraintLayout postDetailLayout;

  @NonNull
  public final ConstraintLayout postNotExistLayout;

  @NonNull
  public final CommentEditView editView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final GeckoLottieView noPostAnimation;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView postRecyclerView;

  @NonNull
  public final View topBarBgView;

  @NonNull
  public final View topDividerLine;

  /**
   * Nineteen views arrive by position, in an order unlike the field order. Several share a type,
   * such as the four ImageViews and the four TextViews, so swapped arguments still compile but
   * bind the wrong view.
   */
  public FragmentPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authorSignImage, ConstraintLayout postDetailLayout,
      ConstraintLayout postNotExistLayout, ConstraintLayout topBarLayout,
      CommentEditView editView, SimpleDraweeView avatarImage, ImageView backButton,
      ImageView backButton2, ImageView moreButton, FrameLayout rootLayout,
      GeckoLottieView noPostAnimation, LinearLayout nameGroup, RecyclerView postRecyclerView,
      View topDividerLine, TextView authorText, TextView descText, TextView nameText,
      TextView noPostText, View topBarBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorSignImage = authorSignImage;
    this.postDetailLayout = postDetailLayout;
    this.postNotExistLayout = postNotExistLayout;
    this.editView = editView;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.backButton2 = backButton2;
    this.moreButton = moreButton;
    this.rootLayout = rootLayout;
    this.noPostAnimation = noPostAnimation;
    this.postRecyclerView = postRecyclerView;
    this.topDividerLine = topDividerLine;
    this.authorText = authorText;
    this.nameText = nameText;
    this.topBarBgView = topBarBgView;
  }

  // The post detail page's names for the back buttons, the container, the more button and the
  // author's avatar and name.
  public ImageView getIvBack() {
    return backButton;
  }

  public ImageView getIvBack2() {
    return backButton2;
  }

  /**
   * The container here is rootLayout itself, the FrameLayout the subclass takes from slot 0, the
   * root of the screen.
   */
  public FrameLayout getLayoutContainer() {
    return rootLayout;
  }

  public ImageView getIvPostMore() {
    return moreButton;
  }

  public SimpleDraweeView getIvAvatar() {
    return avatarImage;
  }

  public TextView getTvName() {
    return nameText;
  }
}
