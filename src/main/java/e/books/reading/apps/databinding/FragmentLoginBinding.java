/*
 * Abstract typed binding for the login screen. The generated subclass passes in the located views
 * and layouts, plus two ViewStubProxy wrappers for stubs that inflate later, and the constructor
 * stores them in final fields. Several fields are set from the same arguments, so one view can be
 * reached under more than one name. Which view a field holds is decided only by the assignments in
 * the constructor, not by the field's name.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * ViewStubProxy wraps a ViewStub, so the real view exists only after the stub inflates. Check
   * isInflated() before relying on getRoot() or getBinding().
   */
  @NonNull
  public final ViewStubProxy bottomStubProxy;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout loginTypeLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout termsAgreementLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewStubProxy topStubProxy;

  // The login page's names for rows held above: login_by_mail, login_by_phone, login_by_tiktok,
  // login_by_google; and the "view all" toggle's names for ll_view_all, login_by_twitter and the
  // row it reveals.
  @NonNull
  public final ConstraintLayout emailLoginLayout;

  @NonNull
  public final ConstraintLayout thirdPartyLayout;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final ConstraintLayout phoneLoginLayout;

  @NonNull
  public final LinearLayout moreOptions;

  @NonNull
  public final ConstraintLayout lessOptions;

  @NonNull
  public final ConstraintLayout phoneLogin;

  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, FrameLayout frameContainer, ImageView ivClose, ImageView ivFacebook,
      ImageView ivGoogle, ImageView ivGoToEmail, ImageView ivGoToPhone, ImageView ivSwitchMode,
      LinearLayout linearContainer, TextView titleText, ImageView logoImage,
      ConstraintLayout loginTypeLayout, ConstraintLayout phoneLayout,
      ConstraintLayout termsAgreementLayout, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, ConstraintLayout contentLayout,
      ConstraintLayout containerLayout, ViewStubProxy topStubProxy,
      ViewStubProxy bottomStubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.logoImage = logoImage;
    this.loginTypeLayout = loginTypeLayout;
    this.phoneLayout = phoneLayout;
    this.termsAgreementLayout = termsAgreementLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    // The page reads bottomLayout as the twitter row (login_by_twitter) and contentLayout as the
    // google row, beside the other five rows it spaces out.
    this.bottomLayout = contentLayout;
    this.contentLayout = phoneLayout;
    this.containerLayout = containerLayout;
    this.topStubProxy = topStubProxy;
    this.bottomStubProxy = bottomStubProxy;
    // emailLoginLayout holds the termsAgreementLayout view, thirdPartyLayout the topLayout view,
    // and agreementLayout the bottomLayout argument. phoneLoginLayout gets the same phoneLayout
    // view as contentLayout.
    this.emailLoginLayout = termsAgreementLayout;
    this.thirdPartyLayout = topLayout;
    this.agreementLayout = bottomLayout;
    this.phoneLoginLayout = phoneLayout;
    this.moreOptions = linearContainer;
    // These two read fields, not parameters. lessOptions ends up with the contentLayout argument
    // and phoneLogin with the bottomLayout argument, so reordering the assignments above would
    // change what they hold.
    this.lessOptions = this.bottomLayout;
    this.phoneLogin = this.agreementLayout;
  }
}
