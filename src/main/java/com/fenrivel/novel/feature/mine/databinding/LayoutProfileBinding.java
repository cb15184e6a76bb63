/*
 * Holds typed references for a profile header: avatar, name, gender icon and level, a follow
 * container, follower, following and post counts in stat rows, a VIP badge container, a rounded
 * cover, and info and action groups. A subclass finds the views and passes them in order. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding and stores
 * each view. Being public and final, the fields can be read directly but never reassigned after
 * construction.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerLinearLayout;
import com.fenrivel.novel.feature.mine.profile.customview.ExtendTextView;

public abstract class LayoutProfileBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ExtendTextView nameView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundCornerLinearLayout followContainer;

  @NonNull
  public final AppCompatTextView followersText;

  @NonNull
  public final LinearLayout followersGroup;

  @NonNull
  public final AppCompatTextView followingText;

  @NonNull
  public final AppCompatTextView postsText;

  @NonNull
  public final LinearLayout statsGroup;

  @NonNull
  public final FrameLayout vipBadgeContainer;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final RoundCornerConstraintLayout coverContainer;

  @NonNull
  public final ConstraintLayout infoGroup;

  @NonNull
  public final ConstraintLayout actionGroup;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameters follow the order the subclass reads its array, and several share a type. A swap
   * between followersText and followingText, for example, would compile and show one count in the
   * other's place.
   */
  public LayoutProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ExtendTextView nameView, ConstraintLayout rootLayout,
      AppCompatImageView actionIcon, RoundCornerLinearLayout followContainer,
      AppCompatTextView followersText, LinearLayout followersGroup, AppCompatTextView followingText,
      AppCompatTextView postsText, LinearLayout statsGroup, AppCompatTextView statsText,
      FrameLayout vipBadgeContainer, AppCompatTextView levelText, ImageView genderIcon,
      RoundCornerConstraintLayout coverContainer, ConstraintLayout infoGroup,
      AppCompatImageView coverBadge, AppCompatTextView infoText, ConstraintLayout actionGroup,
      AppCompatImageView actionIcon1, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameView = nameView;
    this.rootLayout = rootLayout;
    this.followContainer = followContainer;
    this.followersText = followersText;
    this.followersGroup = followersGroup;
    this.followingText = followingText;
    this.postsText = postsText;
    this.statsGroup = statsGroup;
    this.vipBadgeContainer = vipBadgeContainer;
    this.levelText = levelText;
    this.genderIcon = genderIcon;
    this.coverContainer = coverContainer;
    this.infoGroup = infoGroup;
    this.actionGroup = actionGroup;
    this.contentLayout = contentLayout;
  }
}
