/*
 * Exposes the views of a login layout as final fields: its sign-in rows, view-all row, agreement
 * text, back button, account-login row and two top-banner stubs. The constructor takes every view
 * the implementation maps, including the icons, bottom content and scroll view, but stores only
 * some of them. The account-login row's two texts are kept twice, under their own names and again
 * as titleText and switchText.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentLoginV420Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTopContent;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final TextView loginAgreementPolicy;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final ConstraintLayout loginByFacebook;

  @NonNull
  public final ConstraintLayout loginByGoogle;

  @NonNull
  public final ConstraintLayout loginByMail;

  @NonNull
  public final ConstraintLayout loginByPhone;

  @NonNull
  public final ConstraintLayout loginByTiktok;

  @NonNull
  public final ConstraintLayout loginByTwitter;

  @NonNull
  public final ConstraintLayout loginItems;

  @NonNull
  public final LinearLayout loginAccount;

  @NonNull
  public final TextView loginAccountLeft;

  @NonNull
  public final TextView loginAccountRight;

  /** loginAccountLeft and loginAccountRight, as the account-login variant sets their texts. */
  public final TextView titleText;

  public final TextView switchText;

  /**
   * The stubs are held through ViewStubProxy, which stays usable after the stub has been replaced
   * by its inflated layout.
   */
  @NonNull
  public final ViewStubProxy viewStubTopGold;

  @NonNull
  public final ViewStubProxy viewStubTopNormal;

  /**
   * Parameters follow the implementation's argument order, not the field order. For example,
   * tvLoginAccount becomes loginAccount, and tvLoginAccountLeft feeds both loginAccountLeft and
   * titleText.
   */
  public FragmentLoginV420Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTopContent, ImageView ivFacebook, ImageView ivGoogle, ImageView ivMail, ImageView ivPhone,
      ImageView ivTiktok, ImageView ivTwitter, LinearLayout llBottomContent, LinearLayout llViewAll,
      TextView loginAgreementPolicy, ImageView loginBack, ConstraintLayout loginByFacebook,
      ConstraintLayout loginByGoogle, ConstraintLayout loginByMail, ConstraintLayout loginByPhone,
      ConstraintLayout loginByTiktok, ConstraintLayout loginByTwitter, ConstraintLayout loginItems,
      ScrollView scrollView, LinearLayout tvLoginAccount, TextView tvLoginAccountLeft, TextView tvLoginAccountRight,
      ViewStubProxy viewStubTopGold, ViewStubProxy viewStubTopNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTopContent = flTopContent;
    this.llViewAll = llViewAll;
    this.loginAgreementPolicy = loginAgreementPolicy;
    this.loginBack = loginBack;
    this.loginByFacebook = loginByFacebook;
    this.loginByGoogle = loginByGoogle;
    this.loginByMail = loginByMail;
    this.loginByPhone = loginByPhone;
    this.loginByTiktok = loginByTiktok;
    this.loginByTwitter = loginByTwitter;
    this.loginItems = loginItems;
    this.loginAccount = tvLoginAccount;
    this.loginAccountLeft = tvLoginAccountLeft;
    this.loginAccountRight = tvLoginAccountRight;
    // Each alias points at the same TextView object as its partner field, so text set through one
    // name shows through the other.
    this.titleText = tvLoginAccountLeft;
    this.switchText = tvLoginAccountRight;
    this.viewStubTopGold = viewStubTopGold;
    this.viewStubTopNormal = viewStubTopNormal;
  }
}
