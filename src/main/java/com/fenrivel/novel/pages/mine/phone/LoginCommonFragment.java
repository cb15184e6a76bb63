/*
 * Base class for the phone login pages: it inflates the layout a subclass names, fills the title
 * and subtitle from the subclass getters, and attaches a KeyboardWatcher that reports keyboard
 * changes to this fragment. On each keyboard change the title and submit button margins are moved
 * and the host's LoginView loading state is set. The host is found lazily from the activity when
 * that activity implements LoginViewProvider, and then kept in host. The root view exists only
 * after createContentView, and subclasses find their views through the abstract getters.
 */
package com.fenrivel.novel.pages.mine.phone;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.image.KeyboardVisibilityListener;
import app.image.KeyboardWatcher;
import app.image.ScreenUtils;
import app.login.phone.listener.LoginView;
import app.login.phone.listener.LoginViewProvider;
import common.ui.utils.screen.DensityUtils;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.pages.mine.phone.widget.CommonButton;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoginCommonFragment extends AbsFragment implements KeyboardVisibilityListener {
  public static final int NO_TYPE = 0;
  /**
   * Starts as an empty insertion-ordered map; this class only empties it, in onDestroyView.
   */
  public Map<Integer, View> viewCache;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /** mainHandler under the name the pages post their keyboard work by. */
  public final Handler handler = mainHandler;
  public KeyboardWatcher keyboardHelper;
  public LoginViewProvider host;
  public View mView;
  /**
   * Stays -1 until the adapter sets it when creating the page; the adapter's getItemPosition reads
   * -1 as a page it no longer recognises.
   */
  public int pagerPosition;
  public LoginCommonFragment(){
    Map<Integer, View> map = new LinkedHashMap();
    this.pagerPosition = -1;
    this.viewCache=map;
  }

  public void onPageSelected(Integer position) {
    return;
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The view is inflated from the fragment's context with attachToRoot false, so it is returned
    // rather than added to container here.
    View inflate = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(ge…esId(), container, false)");
    Intrinsics.checkNotNullParameter(inflate, "<set-?>");
    mView = inflate;
    // mView is assigned before initViews, so getRootView already works inside initViews and inside
    // the title and subtitle getters used next.
    initViews();
    // The page starts with the keyboard-hidden margins; the watcher moves them when the keyboard
    // opens.
    updateMargins(false);
    TextView titleView = getTitleView();
    if (titleView != null) {
      titleView.setText(getTitleText());
    }
    TextView subtitleView = getSubtitleView();
    if (subtitleView != null) {
      subtitleView.setText(getSubtitleText());
    }
    Activity activity = getActivity();
    // When the fragment has no activity, the watcher is given a null window.
    keyboardHelper = new KeyboardWatcher(activity != null ? activity.getWindow() : null);
    // Setting the listener routes onKeyboardShown and onKeyboardHidden to this fragment.
    keyboardHelper.listener = this;
    return getRootView();
  }

  public abstract int getLayoutId();

  public abstract CommonButton getSubmitButton();

  public abstract CharSequence getSubtitleText();

  public abstract TextView getSubtitleView();

  public abstract String getTitleText();

  public abstract TextView getTitleView();

  public abstract void initViews();

  public void onLayoutReady() {
  }

  public abstract boolean shouldHideSubtitle();

  public abstract boolean shouldHideTitle();

  /**
   * When the activity does not implement LoginViewProvider, host stays null, so the lookup is
   * retried on every call and null is returned.
   */
  public final LoginView getLoginListener() {
    LoginViewProvider loginViewProvider = this.host;
    if (loginViewProvider == null) {
      FragmentActivity activity = getActivity();
      this.host = activity instanceof LoginViewProvider ? (LoginViewProvider) activity : null;
    }
    LoginViewProvider host2 = this.host;
    if (host2 != null) {
      return host2.getView();
    }
    return null;
  }

  /** The host's login view under the name the phone number page reads it by. */
  public final LoginView getLoginView() {
    return getLoginListener();
  }

  /** The page's root view under the name the phone number page reads it by. */
  public final View getContentView() {
    return getRootView();
  }

  /** Told when the input field gains or loses text; pages that react override it. */
  public void onInputStateChanged(boolean hasInput) {
  }

  /** Told of a failed login step with its error code; pages that show errors override it. */
  public void onLoginError(Integer code) {
  }

  /** Empties the page's input field; pages with one override it. */
  public void clearInput() {
  }

  /**
   * Throws an uninitialized-property exception when called before createContentView has set mView.
   */
  public final View getRootView() {
    View view = this.mView;
    if (view != null) {
      return view;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mView");
    throw null;
  }

  /**
   * Each text is hidden only when its shouldHide flag is true, so a page can keep its subtitle
   * while dropping the title.
   */
  public void hideHeaderTexts() {
    if (shouldHideTitle()) {
      TextView titleView = getTitleView();
      if (titleView != null) {
        titleView.setVisibility(View.GONE);
      }
    }
    if (shouldHideSubtitle()) {
      TextView subtitleView = getSubtitleView();
      if (subtitleView != null) {
        subtitleView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The activity switched between sign-up and log-in: the title is set again for the new mode
   * (the subtitle keeps what the page filled in).
   */
  public void onSignUpModeChange(boolean signUp) {
    TextView titleView = getTitleView();
    if (titleView != null) {
      titleView.setText(getTitleText());
    }
  }

  /**
   * Both texts are shown whatever the shouldHide flags return.
   */
  public void showHeaderTexts(boolean animated) {
    TextView titleView = getTitleView();
    if (titleView != null) {
      titleView.setVisibility(View.VISIBLE);
    }
    TextView subtitleView = getSubtitleView();
    if (subtitleView != null) {
      subtitleView.setVisibility(View.VISIBLE);
    }
  }

  // While the keyboard is shown the title moves up and the submit button drops the navigation bar inset.
  public final void updateMargins(boolean isKeyboardShow) {
    ViewGroup.MarginLayoutParams marginLayoutParams = null;
    int i = 0;
    ViewGroup.MarginLayoutParams marginLayoutParams2 = null;
    TextView titleView = getTitleView();
    if (titleView != null) {
      ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
      marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
    }
    if (marginLayoutParams != null) {
      // At density 2, for example, the title's top margin is 14px plus the status bar with the
      // keyboard open, and 464px plus the status bar with it closed.
      marginLayoutParams.topMargin = DensityUtils.dpToPx(getContext(), isKeyboardShow ? 7.0f : 232.0f) + ScreenUtils.getStatusBarHeight(getContext());
    }
    CommonButton submitButton = getSubmitButton();
    if (submitButton != null) {
      ViewGroup.LayoutParams marginLayoutParams3 = submitButton.getLayoutParams();
      marginLayoutParams2 = marginLayoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) marginLayoutParams3 : null;
    }
    if (marginLayoutParams2 != null) {
      // At density 3 with a 126px navigation bar, the button's bottom margin is 144px with the
      // keyboard open and 270px with it closed.
      int b = DensityUtils.dpToPx(getContext(), 48.0f);
      if (!isKeyboardShow) {
        i = ScreenUtils.getNavigationBarHeight(getContext());
      }
      marginLayoutParams2.bottomMargin = b + i;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removing the watcher's global layout listener from the decor view stops keyboard callbacks
    // from reaching this fragment after it is destroyed.
    KeyboardWatcher keyboardWatcher = this.keyboardHelper;
    if (keyboardWatcher != null) {
      View rootView = keyboardWatcher.decorView;
      if (rootView != null && keyboardWatcher.layoutListener != null) {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher.layoutListener);
      }
    }
  }

  @Override
  public void onKeyboardHidden(int keyboardHeight) {
    updateMargins(false);
    // Closing the keyboard clears the loading state on the host's login view; opening it, below,
    // sets that state.
    LoginView view = getLoginListener();
    if (view != null) {
      view.setLoading(false);
    }
  }

  @Override
  public void onKeyboardShown(int keyboardHeight) {
    updateMargins(true);
    LoginView view = getLoginListener();
    if (view != null) {
      view.setLoading(true);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Only the cached views are dropped here; mView keeps its last value until the next
    // createContentView.
    clearViewCache();
  }

  public void clearViewCache() {
    this.viewCache.clear();
  }
}
