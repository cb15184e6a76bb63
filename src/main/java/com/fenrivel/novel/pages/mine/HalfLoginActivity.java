/*
 * Shows the login dialog in a half-screen activity and may also start one-tap sign-in. onCreate
 * reads enter_from from the page recorder and login_scene from the intent, then posts
 * showDialogTask 200 ms later on the root layout. It uses the scene, a remote config and the
 * account age to decide whether to request a one-tap credential with request code 567567, and the
 * result comes back through onActivityResult to OneTapLogin. The dialogShown flag lets onResume
 * close the screen for the two leave_app_coin entry sources. The broadcast receiver can also close
 * it when a login-account broadcast arrives.
 */
package com.fenrivel.novel.pages.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.player.callback.AppUtils;
import app.account.AccountManager2;
import app.account.LoginSourceType;
import app.onetap.login.OneTapLogin;
import app.mine.HalfLoginDismissListener;
import app.mine.LoginDialog;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.OneTapConfig;
import app.report2.PageRecorder;
import app.image.LogUtils2;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import ebooks.reader.mytopia.R;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HalfLoginActivity extends AbsLoginActivity {
    public static final int INITIAL_STATE;
    /**
     * Only showDialogTask sets this. onResume reads it, so the screen is closed only after the
     * dialog has been shown at least once.
     */
    public boolean dialogShown;
    /**
     * Holds the views found by _$_findCachedViewById, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Defaults to "my". onCreate replaces it when the page recorder carries an enter_from extra.
     */
    public String enterFrom = "my";
    public String loginScene = LoginSourceType.UNKNOWN.getValue();
    public final AbsBroadcastReceiver loginReceiver;
    public final Runnable showDialogTask;

    static {
        INITIAL_STATE = 0;
    }

    public HalfLoginActivity() {
        // The receiver is built with only the login-account action, and onDestroy unregisters it.
        String[] actions = new String[]{"action_mine_login_account"};
        this.loginReceiver = new AbsBroadcastReceiver(actions) {
            @Override
            public void handleAction(Context context, Intent intent, String action) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Intrinsics.checkNotNullParameter(action, "action");
                PageRecorder pageRecorder = AppUtils.getPageRecordFromObject(HalfLoginActivity.this);
                // Without a page recorder the screen stays open. It finishes only when the
                // action is the login-account one and the need_close check against "1" passes.
                boolean needClose = pageRecorder != null && Intrinsics.areEqual(pageRecorder.extraInfo.get("need_close"), "1");
                if (Intrinsics.areEqual(action, "action_mine_login_account") && needClose) {
                    AppUtils.finishIfAlive(HalfLoginActivity.this);
                }

            }
        };
        // onCreate posts this with a 200 ms delay, and onDetachedFromWindow removes it, so a
        // pending run is dropped once the window detaches.
        this.showDialogTask = new Runnable() {
            @Override
            public final void run() {
                HalfLoginActivity activity = HalfLoginActivity.this;
                int initialState = HalfLoginActivity.INITIAL_STATE;
                Objects.requireNonNull(activity);
                // onCreate sets enterFrom before posting this task, so the dialog gets the value
                // read from the page recorder.
                LoginDialog loginDialog = new LoginDialog(activity, activity.enterFrom, 0, 4);
                loginDialog.setOnDismissListener(new HalfLoginDismissListener(activity));
                loginDialog.show();
                activity.dialogShown = true;
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 567567 is the request code passed to requestSignInCredential in onCreate. By this point
        // super has already passed the result to LoginManager2.
        if (requestCode == 567567) {
            OneTapLogin.getInstance().handleSignInResult(this.enterFrom, "login_page", true, this, data, null);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean showOneTap = true;
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_half_login);
        PageRecorder pr = AppUtils.getPageRecordFromObject(this);
        if (pr != null) {
            // Any non-null extra is turned into text with toString. Without one, enterFrom stays
            // "my".
            Serializable enterFromExtra = pr.extraInfo.get("enter_from");
            if (enterFromExtra != null) {
                this.enterFrom = enterFromExtra.toString();
            }
        }

        String stringExtra = getIntent().getStringExtra("login_scene");
        // A missing login_scene extra falls back to the UNKNOWN scene value.
        if (stringExtra == null) {
            stringExtra = LoginSourceType.UNKNOWN.getValue();
        }

        this.loginScene = stringExtra;
        ((FrameLayout) this._$_findCachedViewById(e.books.reading.apps.R.id.layout_root)).postDelayed(this.showDialogTask, 200L);
        String scene = this.loginScene;
        // showOneTap keeps its initial true only when the scene is SOCIAL and the
        // half_login_in_social_v380 config enables one-tap. Every other path sets it again below.
        // If no config value exists, the default built here is used.
        checkScene: {
            if (Intrinsics.areEqual(LoginSourceType.SOCIAL.getValue(), scene)) {
                Object config = SsConfigManager.getValue("half_login_in_social_v380", new OneTapConfig(false, false, 3));
                Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
                if (((OneTapConfig) config).getEnableOneTap()) {
                    break checkScene;
                }
            }

            // The user id value from AccountManager2 is multiplied by 1000 and used as a
            // millisecond timestamp, and 86400000 ms is 24 hours. For example, with the clock at
            // 200,000,000 ms and a value of 100,000, the timestamp is 100,000,000 ms. The gap of
            // 100,000,000 ms passes the test.
            long activationTime = AccountManager2.getInstance().getUserId2() * 1000;
            boolean shouldShowBySource = System.currentTimeMillis() - activationTime > 86400000L;
            if (!shouldShowBySource) {
                LogUtils2.infoLogAlt("OneTapLogin", "ShowOneTapUi fail: Activation time less than 1 day !!!");
            }

            // Outside the SOCIAL-with-config case, one-tap is requested only for the GOLD_COIN
            // scene and only when the age check passed. A SOCIAL scene with the config off ends up
            // false here.
            showOneTap = Intrinsics.areEqual(this.loginScene, LoginSourceType.GOLD_COIN.getValue()) && shouldShowBySource;
        }

        if (showOneTap) {
            // OneTapLogin makes the final decision. The request uses code 567567, which
            // onActivityResult matches.
            if (OneTapLogin.getInstance().shouldShowOneTapUi(false)) {
                OneTapLogin.getInstance().requestSignInCredential(this, "login_page", 567567, null);
            }
        }

        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super has sent the close broadcast from AbsLoginActivity.
        this.loginReceiver.unregisterAll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FrameLayout layout = (FrameLayout) this._$_findCachedViewById(e.books.reading.apps.R.id.layout_root);
        // The lookup returns null when the view is not found, so removeCallbacks is only called on
        // a real layout.
        if (layout != null) {
            layout.removeCallbacks(this.showDialogTask);
        }

    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onResume", true);
        super.onResume();
        // If the dialog was already shown and the screen came from either leave_app_coin source,
        // returning to this activity closes it instead of leaving it open.
        if (this.dialogShown && (Intrinsics.areEqual(this.enterFrom, "leave_app_coin_recommend") || Intrinsics.areEqual(this.enterFrom, "leave_app_coin"))) {
            AppUtils.finishIfAlive(this);
        }

        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onResume", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pre-draw pass on the decor view's tree runs only when EnterTransitionCrashOptimizer
        // has a context. Any Throwable is swallowed, so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }

    }

    /**
     * Checks viewCache first and falls back to findViewById. Only found views are cached, so an id
     * with no view is searched again on every call and returns null each time.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found == null) {
                return null;
            }

            cache.put(id, found);
            view = found;
        }

        return view;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.HalfLoginActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
