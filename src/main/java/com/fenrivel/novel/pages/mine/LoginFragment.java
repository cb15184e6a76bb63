/*
 * Builds the login page view from a data-bound layout and reports that it was shown.
 * createContentView reads enter_from, optional gold element JSON and an infrom map from the page
 * recorder. It then picks one of two view stubs to inflate and tightens the margins when the
 * compact config asks for it. It also wires each option layout to a click listener and sets
 * visibility from the login feature switches. Finally it may schedule a one-tap task and reports
 * enter_create_account. One-tap results with code 567567 come back through onActivityResult, and a
 * login-account broadcast can finish the hosting activity.
 */
package com.fenrivel.novel.pages.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.player.callback.AppUtils;
import app.onetap.login.OneTapLogin;
import app.consent.ui.LoginPolicyText;
import app.mine.EmailLoginClickListener2;
import app.mine.FacebookLoginClickListener2;
import app.mine.GoogleLoginClickListener2;
import app.mine.LoginCloseClickListener;
import app.mine.LoginFragmentTiktokClickListener;
import app.mine.LoginOptionsToggleListener;
import app.mine.LoginPageTask;
import app.mine.LoginTopViewInflateListener;
import app.mine.LoginTwitterClickListener;
import app.mine.PhoneLoginClickListener;
import app.mine.TopGoldInflateListener;
import app.config.model.LoginFragmentCompactConfig;
import analytics.event.Params;
import app.region.RegionManager;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.image.LogUtils2;
import app.image.ScreenUtils;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.config.ISettingConfig;

import e.books.reading.apps.databinding.FragmentLoginBinding;

import ebooks.reader.mytopia.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public class LoginFragment extends AbsFragment {
    public static final String logTag = LoginFragment.class.getSimpleName();

    public FragmentLoginBinding binding;
    public String enterFrom = "my";
    /**
     * Receives only action_mine_login_account. onDestroy unregisters it before the fragment's own
     * teardown.
     */
    public AbsBroadcastReceiver loginReceiver= new AbsBroadcastReceiver("action_mine_login_account") {
        @Override
        public void handleAction(@NonNull Context context, @NonNull Intent intent, @NonNull String action) {
            Context currentActivity = getContext();
            PageRecorder pr = AppUtils.getPageRecordFromObject(currentActivity);
            // HalfLoginActivity's receiver leaves the screen open when the page recorder is
            // missing. Here the missing recorder throws NullPointerException instead.
            Objects.requireNonNull(pr);
            Object needClose = pr.extraInfo.get("need_close");
            // The need_close extra must equal the string "1", and the activity is finished only
            // while it is still alive.
            if (action.equals("action_mine_login_account") && "1".equals(needClose)) {
                Activity currentActivity1 = getActivity();
                if (currentActivity1 != null && !currentActivity1.isFinishing() && !currentActivity1.isDestroyed()) {
                    currentActivity1.finish();
                }
            }
        }
    };

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        PageRecorder pr = AppUtils.getPageRecordFromObject(getContext());
        if (pr != null) {
            // When a recorder is present, enterFrom takes its enter_from value, with "" passed as
            // the default. The "my" default is kept only when there is no recorder.
            enterFrom = pr.getExtraAs("enter_from", "");
        }
        PageRecorder pr1 = AppUtils.getPageRecordFromObject(getContext());
        String elementData = "";
        if (pr1 != null) {
            elementData = pr1.getExtraAs("key_login_gold_element_data", "");
        }
        JSONObject jsonObject = null;
        // An empty or malformed JSON string leaves jsonObject null, which selects the bottom stub
        // below. Parse errors are dropped.
        if (!TextUtils.isEmpty(elementData)) {
            try {
                jsonObject = new JSONObject(elementData);
            } catch (Exception ignore) {

            }
        }

        LoginFragmentCompactConfig model = LoginFragmentCompactConfig.loadConfig();
        boolean compress = model.getCompress();
        if (jsonObject != null) {
            // getViewStub returns null once the stub has been inflated, so each stub is inflated
            // at most once.
            ViewStub viewStub = binding.topStubProxy.getViewStub();
            if (viewStub != null) {
                viewStub.setOnInflateListener(new TopGoldInflateListener(this, jsonObject));
                viewStub.inflate();
            }
        } else {
            // Without gold element data the bottom stub is used, and its inflate listener gets the
            // compress flag.
            ViewStub viewStub = binding.bottomStubProxy.getViewStub();
            if (viewStub != null) {
                viewStub.setOnInflateListener(new LoginTopViewInflateListener(this, compress));
                viewStub.inflate();
            }
        }

        // Compact mode sets a 20 dp top margin on six layouts and places the logo 13 dp below the
        // status bar. For example, with a 24 px status bar and dpToPx giving 26 px for 13 dp, the
        // logo margin is 50 px.
        if (compress) {
            int topMargin = AppUtils.dpToPx(getSafeContext(),20.0f);
            ConstraintLayout.LayoutParams clp1 = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            clp1.topMargin = topMargin;
            ConstraintLayout.LayoutParams clp2 = (ConstraintLayout.LayoutParams) binding.loginTypeLayout.getLayoutParams();
            clp2.topMargin = topMargin;
            ConstraintLayout.LayoutParams clp3 = (ConstraintLayout.LayoutParams) binding.thirdPartyLayout.getLayoutParams();
            clp3.topMargin = topMargin;
            ConstraintLayout.LayoutParams clp4 = (ConstraintLayout.LayoutParams) binding.agreementLayout.getLayoutParams();
            clp4.topMargin = topMargin;
            ConstraintLayout.LayoutParams clp5 = (ConstraintLayout.LayoutParams) binding.emailLoginLayout.getLayoutParams();
            clp5.topMargin = topMargin;
            ConstraintLayout.LayoutParams clp6 = (ConstraintLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
            clp6.topMargin = topMargin;

            ConstraintLayout.LayoutParams clp7 = (ConstraintLayout.LayoutParams) binding.logoImage.getLayoutParams();
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getSafeContext());
            clp7.topMargin = AppUtils.dpToPx(getSafeContext(), 13.0f) + statusBarHeight;
        }

        //page_top
        binding.logoImage.setOnClickListener(new LoginCloseClickListener(this));

        //page_table
        binding.emailLoginLayout.setOnClickListener(new EmailLoginClickListener2(this));
        // Each layout gets the listener class shown. thirdPartyLayout gets PhoneLoginClickListener
        // only when phone login is enabled, and otherwise no listener is set on it here.
        binding.loginTypeLayout.setOnClickListener(new FacebookLoginClickListener2(this));
        if (ISettingConfig.IMPL.enablePhoneLogin()) {
            binding.thirdPartyLayout.setOnClickListener(new PhoneLoginClickListener(this));
        }
        binding.phoneLoginLayout.setOnClickListener(new GoogleLoginClickListener2(this));

        //page_bottom
        if (!ISettingConfig.IMPL.isTiktokLoginOpen()) {
            // Hidden when TikTok login is closed. The Twitter branch below can show it again when
            // phone login is enabled and the fold config is off.
            binding.agreementLayout.setVisibility(View.GONE);
        }

        // With Twitter login closed, bottomLayout and linearContainer are both hidden. With it
        // open, the fold config decides which of the two is visible.
        if (!ISettingConfig.IMPL.isTwitterLoginOpen()) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.linearContainer.setVisibility(View.GONE);
        } else {
            // Loads the compact config again instead of reusing model.
            if (LoginFragmentCompactConfig.loadConfig().getFold()) {
                binding.bottomLayout.setVisibility(View.GONE);
                if (ISettingConfig.IMPL.enablePhoneLogin()) {
                    binding.agreementLayout.setVisibility(View.GONE);
                }
                binding.linearContainer.setVisibility(View.VISIBLE);
            } else {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                if (ISettingConfig.IMPL.enablePhoneLogin()) {
                    binding.agreementLayout.setVisibility(View.VISIBLE);
                }
                binding.linearContainer.setVisibility(View.GONE);
            }
        }

        // These listeners are attached even when the views are hidden.
        binding.linearContainer.setOnClickListener(new LoginOptionsToggleListener(this));

        binding.agreementLayout.setOnClickListener(new LoginFragmentTiktokClickListener(this));
        binding.bottomLayout.setOnClickListener(new LoginTwitterClickListener(this));

        // The hint text is built for the current enterFrom. LinkMovementMethod makes its link
        // spans clickable, and the transparent highlight colour removes the tap highlight.
        binding.titleText.setText(LoginPolicyText.buildLoginHint(getSafeContext(), enterFrom));
        binding.titleText.setHighlightColor(Color.TRANSPARENT);
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());

        // One-tap is scheduled only when the fragment is attached. LoginPageTask runs on the main
        // thread through the task center.
        if (getActivity() == null) {
            LogUtils2.infoLogAlt("OneTapLogin", "tryShowOneTapUi fail:getActivity == null");
        } else if (OneTapLogin.getInstance().shouldShowOneTapUi(false)) {
               TaskCenterProxy.Holder.INSTANCE.delegate.executeOnMainThread(new LoginPageTask(this, "initContinueReadDelay"));
        }

        // Report the page show event with the source info passed in by the caller
        {
            // infrom is taken only when the stored extra is a HashMap, and otherwise it stays
            // null.
            PageRecorder pr2 = AppUtils.getPageRecordFromObject(getContext());
            HashMap infrom = null;
            if (pr2 != null) {
                Serializable inform = pr2.extraInfo.get("infrom");
                if (inform instanceof HashMap) {
                    try {
                        infrom = (HashMap) inform;
                    } catch (Exception e) {

                    }
                }
            }

            Params params = new Params();
            params.put("enter_from", enterFrom);
            params.put("current_region", RegionManager.getInstance().getCurrentRegion());
            // screen_size is always "all" for this page.
            params.put("screen_size", "all");
            params.putAll(infrom);
            ReportManager.onReport("enter_create_account", params);
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 567567 matches the one-tap request code used by HalfLoginActivity. Unlike there, false
        // is passed and the activity comes from getActivity.
        if (requestCode == 567567) {
            OneTapLogin.getInstance().handleSignInResult(enterFrom, "login_page", false, getActivity(), data, null);
        }

    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy runs.
        loginReceiver.unregisterAll();
        super.onDestroy();
    }
}
