/*
 * Builds the sign-up screen that offers email, phone, social and one-tap login. createContentView
 * inflates the layout, reads the entry source from the page recorder, runs setupViews to hide the
 * providers that ISettingConfig disables and to wire each button, then reports
 * enter_create_account. Each provider click starts its own flow and reports create_type_click with
 * enterFrom and, when it is non-empty, the page type. getPageType, getLoginType and isSignUpFirst
 * are public hooks whose values feed those reports and the phone route. A broadcast receiver
 * closes the host activity when action_mine_login_account arrives, and onDestroy unregisters it.
 */
package com.fenrivel.novel.pages.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util2.AppUtils;
import app.lib.router.RouteBuilder;
import app.lib.router.Router;
import app.account.AccountManager2;
import app.account.LoginManager2;
import app.onetap.login.OneTapLogin;
import app.consent.ui.LoginPolicyText;
import app.navigation.AppNavigator;
import app.mine.LoginWithoutAccountClickListener;
import app.mine.LoginWithoutAccountConsumer;
import app.mine.LoginWithoutAccountTask;
import app.mine.LoginWithoutAccountTopViewListener;
import app.webview.bridge.WebUrlConfigHolder;
import app.novel.common.event.EventArgs;
import app.region.RegionManager;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.image.ClickObservables;
import app.image.LogUtils2;
import app.image.ScreenUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.config.ISettingConfig;

import e.books.reading.apps.databinding.FragmentLoginTopViewNormalBinding;
import e.books.reading.apps.databinding.FragmentLoginV420Binding;

import ebooks.reader.mytopia.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LoginWithoutAccountFragment extends AbsFragment {

    /**
     * Log tag used by updateLayout.
     */
    public static final String TAG = LoginWithoutAccountFragment.class.getSimpleName();
    /**
     * Set in createContentView; setupViews reads every view through it, so it must run only after
     * inflation.
     */
    public FragmentLoginV420Binding binding;
    /** binding, under the name the account-login variant reads it by. */
    public FragmentLoginV420Binding mBinding;

    /**
     * Entry source sent with every report and login call; it stays "my" unless the page recorder
     * exists, and then it takes that recorder's enter_from, with an empty string passed as the
     * fallback.
     */
    public String enterFrom = "my";

    @Override
    public View createContentView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_v420, viewGroup, false);
        mBinding = binding;

        PageRecorder pageRecord = AppUtils.getPageRecordFromObject(getContext());
        if (pageRecord != null) {
            enterFrom = pageRecord.getExtraAs("enter_from", "");
        }

        setupViews();

        PageRecorder recorder = AppUtils.getPageRecordFromObject(getContext());

        HashMap<String, Object> infrom = null;
        if (recorder != null) {
            Serializable serializable = recorder.extraInfo.get("infrom");
            // The instanceof test guards the unchecked cast; any other stored type leaves infrom
            // null.
            if (serializable instanceof HashMap) {
                try {
                    infrom = (HashMap<String, Object>) serializable;
                } catch (Exception ignored) {
                }
            }
        }

        CharSequence pageType = getPageType();
        EventArgs args = new EventArgs();
        args.put("enter_from", enterFrom);
        args.put("current_region", RegionManager.getInstance().getCurrentRegion());
        args.put("screen_size", "all");
        // Adds the caller-supplied infrom entries to the same event as the fixed keys above.
        args.putAll(infrom);
        // page_type is added only when non-empty; here getPageType gives "create_account", but an
        // override may return null or empty.
        if (pageType != null && pageType.length() != 0) {
            args.put("page_type", pageType);
        }
        ReportManager.onReport("enter_create_account", args);

        return binding.getRoot();
    }

    @Override
    public boolean isPreloadEnabled() {
        // Rather than answering a preload query, this closes the host activity, returning true
        // only when an activity was attached; the back button calls it for that effect.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * Closes this screen's activity when the action_mine_login_account broadcast is received;
     * onDestroy unregisters it.
     */
    public final AbsBroadcastReceiver loginAccountReceiver = new AbsBroadcastReceiver("action_mine_login_account") {
        @Override
        public void handleAction(@NonNull Context context, @NonNull Intent intent, @NonNull String s) {
            if ("action_mine_login_account".equals(s)) {
                Activity activity = LoginWithoutAccountFragment.this.getActivity();
                // A finishing or destroyed activity is left alone, so a late or repeated broadcast
                // does not finish it twice.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
            }
        }
    };

    public void setupViews() {
        // The listener is attached before inflate so it receives the inflated top view; the null
        // check skips both when no stub is returned.
        ViewStub viewStub = binding.viewStubTopNormal.getViewStub();
        if (viewStub != null) {
            viewStub.setOnInflateListener(new LoginWithoutAccountTopViewListener(this));
            viewStub.inflate();
        }

        ISettingConfig config = ISettingConfig.IMPL;
        // Each provider hidden here stays hidden for the fragment's life, except Twitter and
        // TikTok, which the View-all button can reveal again.
        if (!config.isTiktokLoginOpen()) {
            binding.loginByTiktok.setVisibility(View.GONE);
        }

        if (!config.enablePhoneLogin()) {
            binding.loginByPhone.setVisibility(View.GONE);
        }

        // With Twitter disabled the View-all row goes too, because revealing Twitter is that row's
        // main job.
        if (!config.isTwitterLoginOpen()) {
            //TWITTER关闭
            binding.llViewAll.setVisibility(View.GONE);
            binding.loginByTwitter.setVisibility(View.GONE);
        }

        // Places the back button 13dp below the status bar; the cast assumes the button sits in a
        // ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.loginBack.getLayoutParams();
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getSafeContext());
        layoutParams.topMargin = AppUtils.dpToPx(getSafeContext(), 13.0f) + statusBarHeight;

        binding.loginBack.setOnClickListener(v -> {
            ClickAgent.onClick(v);
            this.isPreloadEnabled();
        });

        binding.loginByMail.setOnClickListener(v -> {
            ClickAgent.onClick(v);
            this.loginWithEmail();
        });

        binding.loginByFacebook.setOnClickListener(v -> {
            ClickAgent.onClick(v);
            // Facebook login is handed to LoginManager2 with the host activity and enterFrom; the
            // event is reported right after the call returns, not after login completes.
            LoginManager2.getInstance().loginWithFacebook(LoginWithoutAccountFragment.this.getActivity(), enterFrom, false, true);
            String pageType = getPageType();
            EventArgs args = new EventArgs();
            args.put("enter_from", enterFrom);
            args.put("type", "facebook");
            args.put("screen_size", "all");
            if (pageType != null && pageType.length() != 0) {
                args.put("page_type", pageType);
            }
            ReportManager.onReport("create_type_click", args);
        });

        binding.loginByPhone.setOnClickListener(v -> {
            ClickAgent.onClick(v);
            // Opens the phone-login route, passing isSignUpFirst (true here) so that screen knows
            // it was opened from sign-up.
            String routeUrl = "//phoneLogin";
            RouteBuilder routeBuilder = Router.buildRoute(getContext(), routeUrl);
            routeBuilder.intent.putExtra("bundle_is_sign_up_first", isSignUpFirst());
            routeBuilder.open();
            // The phone entry reports without a page type
            EventArgs args = new EventArgs();
            args.put("enter_from", enterFrom);
            args.put("type", "phone");
            args.put("screen_size", "all");
            ReportManager.onReport("create_type_click", args);
        });


        binding.loginByGoogle.setOnClickListener(v -> {
            ClickAgent.onClick(v);
            // Same pattern as Facebook: start the Google flow, then report create_type_click with
            // type google.
            LoginManager2.getInstance().loginWithGoogle(LoginWithoutAccountFragment.this.getActivity(), enterFrom, false, true);
            String pageType = getPageType();
            EventArgs args = new EventArgs();
            args.put("enter_from", enterFrom);
            args.put("type", "google");
            args.put("screen_size", "all");
            if (pageType != null && pageType.length() != 0) {
                args.put("page_type", pageType);
            }
            ReportManager.onReport("create_type_click", args);
        });

        // Hides itself and reveals Twitter; TikTok is revealed only when phone login is enabled,
        // so the TikTok setting alone does not decide it here.
        binding.llViewAll.setOnClickListener(v -> {
            ClickAgent.onClick(v);
            binding.llViewAll.setVisibility(View.GONE);
            binding.loginByTwitter.setVisibility(View.VISIBLE);
            if (ISettingConfig.IMPL.enablePhoneLogin()){
                binding.loginByTiktok.setVisibility(View.VISIBLE);
            }
        });

        // TikTok clicks go to a dedicated listener that holds this fragment.
        binding.loginByTiktok.setOnClickListener(new LoginWithoutAccountClickListener(this));

        binding.loginByTwitter.setOnClickListener(v -> {
            ClickAgent.onClick(v);
            // Same pattern as Facebook: start the Twitter flow, then report create_type_click with
            // type twitter.
            LoginManager2.getInstance().loginWithTwitter(LoginWithoutAccountFragment.this.getActivity(), enterFrom, false, true);
            String pageType = getPageType();
            EventArgs args = new EventArgs();
            args.put("enter_from", enterFrom);
            args.put("type", "twitter");
            args.put("screen_size", "all");
            if (pageType != null && pageType.length() != 0) {
                args.put("page_type", pageType);
            }
            ReportManager.onReport("create_type_click", args);
        });

        // throttleFirst lets the first tap in each 500 ms window through and drops the rest, so a
        // double tap triggers the account-login consumer once.
        ClickObservables.clicks(binding.loginAccount)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new LoginWithoutAccountConsumer(this));

        // LinkMovementMethod makes the policy spans clickable, and the transparent highlight stops
        // a coloured box from flashing over a tapped link.
        binding.loginAgreementPolicy.setText(LoginPolicyText.buildLoginHint(getSafeContext(), enterFrom));
        binding.loginAgreementPolicy.setHighlightColor(Color.TRANSPARENT);
        binding.loginAgreementPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // Small screens use tighter spacing: 12dp above each login button, 16dp above the button
        // group and the View-all row.
        if (ScreenUtils.isSmallScreen()) {
            int paddingSmall = AppUtils.dpToPx(getSafeContext(), 12.0f);
            int paddingLarge = AppUtils.dpToPx(getSafeContext(), 16.0f);
            ViewGroup.MarginLayoutParams itemMp = (ConstraintLayout.LayoutParams) binding.loginItems.getLayoutParams();
            itemMp.topMargin = paddingLarge;

            ((ConstraintLayout.LayoutParams) binding.loginByFacebook.getLayoutParams()).topMargin = paddingSmall;
            ((ConstraintLayout.LayoutParams) binding.loginByPhone.getLayoutParams()).topMargin = paddingSmall;
            ((ConstraintLayout.LayoutParams) binding.loginByTiktok.getLayoutParams()).topMargin = paddingSmall;
            ((ConstraintLayout.LayoutParams) binding.loginByMail.getLayoutParams()).topMargin = paddingSmall;
            ((ConstraintLayout.LayoutParams) binding.loginByTwitter.getLayoutParams()).topMargin = paddingSmall;
            ((ConstraintLayout.LayoutParams) binding.llViewAll.getLayoutParams()).topMargin = paddingLarge;
        }
        // One-tap is offered only when this instance is not a LoginWithAccountFragment; a missing
        // activity is logged instead.
        if (!(LoginWithoutAccountFragment.this instanceof LoginWithAccountFragment)) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                LogUtils2.infoLog("OneTapLogin", "tryShowOneTapUi fail:getActivity == null");
            } else if (OneTapLogin.getInstance().shouldShowOneTapUi(false)) {
                TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
                LoginWithoutAccountTask task = new LoginWithoutAccountTask(LoginWithoutAccountFragment.this, "initContinueReadDelay");
                taskCenter.executor.executeOnMainThread(task);
            }
        }

    }

    /**
     * Boxed value written as the bundle_is_sign_up_first extra for the phone route.
     */
    public Boolean isSignUpFirst() {
        return true;
    }

    /**
     * Opens the configured email-login web page and reports the email choice.
     */
    public void loginWithEmail() {
        PageRecorder pageRecord = AppUtils.getPageRecordFromObject(getContext());
        // An empty recorder is created when the context has none, so openUrl always gets a
        // recorder.
        if (pageRecord == null) {
            pageRecord = new PageRecorder();
        }
        AppNavigator.openUrl(AppNavigator.INSTANCE, getContext(), WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getEmailLoginUrl(), pageRecord, null, false, 24);
        String pageType = getPageType();
        EventArgs args = new EventArgs();
        args.put("enter_from", enterFrom);
        args.put("type", "email");
        args.put("screen_size", "all");
        if (pageType != null && pageType.length() != 0) {
            args.put("page_type", pageType);
        }
        ReportManager.onReport("create_type_click", args);
    }

    /**
     * Requires a LoginActivity host, since the cast throws otherwise; nothing happens if the
     * fragment is detached.
     */
    public void switchToAccountLogin() {
        LoginActivity activity = (LoginActivity) getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_alpha_enter, R.anim.fragment_alpha_exit);
            // The account fragment is added once, then reused with show; the current fragment, if
            // any, is hidden in the same fade-animated transaction.
            if (activity.accountFragment == null) {
                activity.accountFragment = new LoginWithAccountFragment();
                transaction.add(R.id.fragment_container, activity.accountFragment);
            } else {
                transaction.show(activity.accountFragment);
            }
            if (activity.currentFragment != null) {
                transaction.hide(activity.currentFragment);
            }
            transaction.commit();
        }
    }

    /**
     * Hook returning this screen's login type; nothing in this class reads it.
     */
    public String getLoginType() {
        return "log_in";
    }

    /**
     * Hook read by every report in this class; an empty or null result leaves page_type out.
     */
    public String getPageType() {
        return "create_account";
    }

    /**
     * Fills the inflated top view: adults in the ID region get subtitle1, and everyone else,
     * including minors, gets subtitle2.
     */
    public void updateLayout(FragmentLoginTopViewNormalBinding binding) {
        AccountManager2 account = AccountManager2.getInstance();
        int loginStringResId;
        if (!account.isMinor() && RegionManager.getInstance().isIdRegion()){
            loginStringResId = R.string.login_page_subtitle1;
        } else{
            loginStringResId = R.string.login_page_subtitle2;
        }
        String loginString = getString(loginStringResId);
        binding.loginDesc.setText(loginString);
        ((ConstraintLayout.LayoutParams) binding.loginDesc.getLayoutParams()).topMargin = AppUtils.dpToPx(getSafeContext(), 8.0f);
        // 根据屏幕高度动态调整图片展示区域的高度
        int screenHeight = ScreenUtils.getScreenHeight(getSafeContext());
        LogUtils2.infoLog(TAG, "screenHeight = " + screenHeight + "; 640px = " + getSafeContext().getResources().getDisplayMetrics().density * 640);
        // Small screens shrink the subtitle to 12sp, put the get-started block 50dp below the
        // status bar and hide the top background.
        if (ScreenUtils.isSmallScreen()) {
            binding.loginDesc.setTextSize(12);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.loginGetStart.getLayoutParams();
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getSafeContext());
            layoutParams.topMargin = AppUtils.dpToPx(getSafeContext(), 50.0f) + statusBarHeight;
            binding.loginBgTop.setVisibility(View.GONE);
            // 背景图片和按钮占屏比16%
            int valueHeight = (int) (screenHeight * 0.16f);
            ViewGroup.MarginLayoutParams bgTopMp = (ConstraintLayout.LayoutParams) binding.loginBgTop.getLayoutParams();
            bgTopMp.height = valueHeight;

        } else {
            ((ConstraintLayout.LayoutParams) binding.loginGetStart.getLayoutParams()).topMargin = AppUtils.dpToPx(getSafeContext(), 24.0f);
            // 背景图片和按钮占屏比16%
            int valueHeight = (int) (screenHeight * 0.16f);
            ViewGroup.MarginLayoutParams bgTopMp = (ConstraintLayout.LayoutParams) binding.loginBgTop.getLayoutParams();
            // If the background is 300 px it grows to 320; if it is 400 px it keeps that height
            // and spaceLogin takes the 80 px difference.
            if (bgTopMp.height < valueHeight) {
                bgTopMp.height = valueHeight;
            } else {
                ViewGroup.LayoutParams lpLogin = binding.spaceLogin.getLayoutParams();
                lpLogin.height = bgTopMp.height - valueHeight;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 567567 are passed to OneTapLogin, tagged as login_page
        // with enterFrom.
        if (requestCode == 567567) {
            OneTapLogin.getInstance().handleSignInResult(enterFrom, "login_page", false, this.getActivity(), data, null);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the receiver cannot finish the activity for a
        // destroyed fragment.
        loginAccountReceiver.unregisterAll();
        super.onDestroy();
    }
}
