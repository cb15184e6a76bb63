/*
 * A variant of LoginWithoutAccountFragment for the account-creation page. It overrides that
 * class's hooks to return "log_in" as the page type and "create_account" as the login type, to
 * report sign-up as not first, and to change the titles, texts and top background. Email login
 * opens the configured web URL and reports create_type_click. switchToAccountLogin swaps back to
 * the fragment in LoginActivity.currentFragment with fade animations.
 */
package com.fenrivel.novel.pages.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.player.callback.AppUtils;
import app.navigation.AppNavigator;
import app.webview.bridge.WebUrlConfigHolder;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.ViewUtils;

import com.fenrivel.novel.config.ISettingConfig;

import e.books.reading.apps.databinding.FragmentLoginTopViewNormalBinding;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LoginWithAccountFragment extends LoginWithoutAccountFragment {

    /**
     * Cleared in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public  void setupViews(){
        super.setupViews();

        // With Twitter login open, the view-all row is hidden and the Twitter button is shown. The
        // title and switch texts are set either way.
        if (ISettingConfig.IMPL.isTwitterLoginOpen()) {//twitter登录
            LinearLayout llViewAll = mBinding.llViewAll;
            Intrinsics.checkNotNullExpressionValue(llViewAll, "mBinding.llViewAll");
            ViewUtils.setGone(llViewAll);
            ConstraintLayout loginByTwitter = mBinding.loginByTwitter;
            Intrinsics.checkNotNullExpressionValue(loginByTwitter, "mBinding.loginByTwitter");
            ViewUtils.setVisible(loginByTwitter);
        }
        mBinding.titleText.setText(R.string.login_create_account);
        mBinding.switchText.setText(R.string.login_switch_to_signup);
    }

    @Override
    public void switchToAccountLogin() {
        FragmentActivity activity = getActivity();
        LoginActivity acct = null;
        // Does nothing unless the host is LoginActivity, whose fields this method reads and
        // updates.
        if (activity instanceof LoginActivity) {
            acct = (LoginActivity) activity;
        }
        if (acct != null) {
            FragmentTransaction ft = acct.getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.fragment_alpha_enter, R.anim.fragment_alpha_exit);

            // With no current fragment, a new LoginWithoutAccountFragment is added and stored in
            // the activity. Otherwise the existing one is shown and accountFragment is hidden.
            if (acct.currentFragment == null) {
                acct.currentFragment = new LoginWithoutAccountFragment();
                ft.add(R.id.fragment_container, acct.currentFragment);
            } else {
                ft.show(acct.currentFragment);
                ft.hide(acct.accountFragment);
            }

            // accountFragment is hidden whenever it is set, in either branch.
            if (acct.accountFragment != null) {
                ft.hide(acct.accountFragment);
            }

            ft.commit();
        }
    }

    @Override
    public Boolean isSignUpFirst() {
        return Boolean.FALSE;
    }


    @Override
    public String getPageType() {
        return "log_in";
    }
    @Override
    public String getLoginType() {
        return "create_account";
    }

    @Override
    public void loginWithEmail() {
        PageRecorder pr = AppUtils.getPageRecordFromObject(getContext());
        // A new PageRecorder is created when none is attached, so openUrl always receives one.
        if (pr == null) {
            pr = new PageRecorder();
        }

        // The URL is read from WebUrlConfigHolder's config model each time this is clicked.
        AppNavigator.openUrl(AppNavigator.INSTANCE, getContext(), WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getEmailLoginUrl(), pr, null, false, 24);

        Params params = new Params();
        params.put("enter_from", enterFrom);
        params.put("type", "email");
        params.put("screen_size", "all");
        // The literal is non-empty, so page_type is always added.
        if ("log_in".length() != 0) {
            params.put("page_type", "log_in");
        }
        ReportManager.onReport("create_type_click", params);
    }


    @Override
    public void updateLayout(FragmentLoginTopViewNormalBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Runs the superclass layout first, then replaces the subtitle, title and top background.
        super.updateLayout(binding);
        binding.loginDesc.setText(getString(R.string.login_page_subtitle3));
        binding.loginGetStart.setText(getString(R.string.login_page_title2));
        binding.loginBgTop.setImageResource(R.drawable.bg_login_top);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

}
