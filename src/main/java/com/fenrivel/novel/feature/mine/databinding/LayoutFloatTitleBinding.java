/*
 * Holds typed references to a floating title bar: left, right and trailing icons, a title row with
 * an avatar and a name, a rounded follow button, and the root view. A subclass finds the views and
 * passes them in. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and stores each view in a final field.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout;

public abstract class LayoutFloatTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RoundCornerFrameLayout followButton;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  /**
   * Arguments are matched by position to slots in the subclass's array. Four of them are
   * AppCompatImageView, so reordering parameters would compile but bind the wrong icons.
   */
  public LayoutFloatTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout titleLayout,
      RoundCornerFrameLayout followButton, SimpleDraweeView avatar, View rootView,
      AppCompatTextView nameText, AppCompatImageView trailingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleLayout = titleLayout;
    this.followButton = followButton;
    this.avatar = avatar;
    this.rootView = rootView;
    this.nameText = nameText;
    this.trailingIcon = trailingIcon;
  }
}
