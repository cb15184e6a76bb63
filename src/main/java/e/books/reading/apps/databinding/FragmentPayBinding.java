/*
 * Abstract half of the pay page binding: it holds one final field per view of the page, all set by
 * the constructor in a single pass, and it declares no bindable variables. FragmentPayBindingImpl
 * finds the views in the inflated layout and passes them in.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the vip pay page (fragment_pay): the scrolling content with the benefits and the
 * product, the title bar over it, and the bottom area with the purchase, subscribed and canceled
 * states and the agreement line.
 */
public abstract class FragmentPayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout commonLayoutContainer;

  /**
   * A custom scroll view from the base library; the layout must use this class at this id, since
   * the subclass casts to it.
   */
  @NonNull
  public final com.fenrivel.baselib.widget.XsScrollView scrollView;

  @NonNull
  public final ImageView ivPayLayer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout benefitLayout;

  /**
   * Each benefit line is a dot followed by its text. The three pairs are fixed fields, so another
   * benefit needs a field, a constructor argument and a slot in the subclass.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final TextView tvBenefit1;

  @NonNull
  public final View dot2;

  @NonNull
  public final TextView tvBenefit2;

  @NonNull
  public final View dot3;

  @NonNull
  public final TextView tvBenefit3;

  @NonNull
  public final LinearLayout cancelTipLayout;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final LinearLayout subscribedLayout;

  @NonNull
  public final LinearLayout canceledLayout;

  @NonNull
  public final TextView tvResubscribe;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Arguments follow the field order and must match the slot order the subclass passes. Many share
   * a type, so a swap still compiles and wires the wrong view.
   */
  public FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout commonLayoutContainer,
      com.fenrivel.baselib.widget.XsScrollView scrollView,
      ImageView ivPayLayer,
      TextView tvTitle,
      LinearLayout contentLayout,
      LinearLayout benefitLayout,
      View dot1,
      TextView tvBenefit1,
      View dot2,
      TextView tvBenefit2,
      View dot3,
      TextView tvBenefit3,
      LinearLayout cancelTipLayout,
      TextView tvExpireDate,
      FrameLayout titleBar,
      ImageView ivBack,
      View bottomBg,
      LinearLayout bottomLayout,
      LinearLayout purchaseLayout,
      TextView tvProductName,
      TextView tvFreeTrial,
      TextView tvPurchase,
      LinearLayout subscribedLayout,
      LinearLayout canceledLayout,
      TextView tvResubscribe,
      TextView tvAgreement) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, as it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once, and the fields are final, so a binding keeps the views it was
    // built with.
    this.commonLayoutContainer = commonLayoutContainer;
    this.scrollView = scrollView;
    this.ivPayLayer = ivPayLayer;
    this.tvTitle = tvTitle;
    this.contentLayout = contentLayout;
    this.benefitLayout = benefitLayout;
    this.dot1 = dot1;
    this.tvBenefit1 = tvBenefit1;
    this.dot2 = dot2;
    this.tvBenefit2 = tvBenefit2;
    this.dot3 = dot3;
    this.tvBenefit3 = tvBenefit3;
    this.cancelTipLayout = cancelTipLayout;
    this.tvExpireDate = tvExpireDate;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.bottomBg = bottomBg;
    this.bottomLayout = bottomLayout;
    this.purchaseLayout = purchaseLayout;
    this.tvProductName = tvProductName;
    this.tvFreeTrial = tvFreeTrial;
    this.tvPurchase = tvPurchase;
    this.subscribedLayout = subscribedLayout;
    this.canceledLayout = canceledLayout;
    this.tvResubscribe = tvResubscribe;
    this.tvAgreement = tvAgreement;
  }
}
