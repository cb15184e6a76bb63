/*
 * Shows a full-screen loading dialog with an optional tip text, a back button that closes it, and
 * a fail area with a retry button and a Lottie icon. The constructor fixes the tip. onCreate
 * inflates the layout, gathers its views into a LoadingViews holder and wires the back button.
 * onDetachedFromWindow stops the fail animation. The holder's views stay null until onCreate runs
 * with a live host, so any code that reads them must allow for null.
 */
package app.ad.loading;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.LogUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.advert.adutils.R;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenLoadingDialog3rd extends Dialog {
    public final String tip;
    public final Activity host;
    public final LoadingViews views = new LoadingViews();
    public final String logTag = "ad_3rd_dialog";

    /**
     * The bit with value 2 in defaultsMask overrides tipText with null: a mask of 2 or 3 gives a
     * null tip, and a mask of 0 or 1 keeps tipText.
     */
    public FullScreenLoadingDialog3rd(Activity activity, String tipText, int defaultsMask) {
        super(activity, R.style.AdModuleFullScreenLoadingDialog3Rd);
        Intrinsics.checkNotNullParameter(activity, "host");
        // The tip stays null when the tip argument is marked as defaulted
        int tipDefaulted = defaultsMask & 2;
        this.host = activity;
        this.tip = tipDefaulted != 0 ? null : tipText;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Nothing is inflated or wired for a host that is gone, so every LoadingViews field stays
        // null.
        if (!this.host.isDestroyed() && !this.host.isFinishing()) {
            setContentView(R.layout.admodule_fullscreen_loading_3rd);
            this.views.loadingRoot = findViewById(R.id.ad_loading_root);
            this.views.backButton = findViewById(R.id.loading_back);
            this.views.retryButton = findViewById(R.id.ad_loading_fail_retry);
            this.views.failRoot = findViewById(R.id.ad_loading_fail_root);
            // The cast expects this id to be a TextView in the layout; findViewById gives null if
            // the id is absent.
            this.views.tipText = (TextView) findViewById(R.id.ad_loading_tip_tv);
            String tipString = this.tip;
            // When tip is null, the layout's own tip text is kept.
            if (tipString != null) {
                TextView tipView = this.views.tipText;
                if (tipView != null) {
                    tipView.setText(tipString);
                }
            }
            this.views.failIcon = (LottieAnimationView) findViewById(R.id.loading_fail_icon);
            View backView = this.views.backButton;
            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Reports the click to the ClickAgent instrumentation before handling it.
                        ClickAgent.onClick(view);
                        LogUtils2.infoLog(FullScreenLoadingDialog3rd.this.logTag, "AdFullScreenLoadingDialogFor3rdFeature.onCreate: click back btn ");
                        // dismiss is wrapped so that a failure while closing is only logged and
                        // never escapes the click handler.
                        try {
                            FullScreenLoadingDialog3rd.this.dismiss();
                        } catch (Throwable th) {
                            LogUtils2.errorLog(FullScreenLoadingDialog3rd.this.logTag, "AdFullScreenLoadingDialogFor3rdFeature.onCreate: 34 ", th);
                        }
                    }
                });
            }
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            if (window != null) {
                // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which lets the status
                // bar colour set on the next line take effect.
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(ContextCompat.getColor(window.getContext(), R.color.color_ad_background));
                // -1 for both dimensions is MATCH_PARENT, so the dialog covers the whole screen.
                window.setLayout(-1, -1);
                // Clearing flag 2 (FLAG_DIM_BEHIND) removes the dim backdrop, and clearing 1024
                // (FLAG_FULLSCREEN) keeps the coloured status bar visible.
                window.clearFlags(2);
                window.clearFlags(1024);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // failIcon is null if onCreate skipped setup; otherwise its animation is cancelled so it
        // stops once the dialog leaves the window.
        LottieAnimationView failIcon = this.views.failIcon;
        if (failIcon != null) {
            failIcon.cancelAnimation();
        }
    }

    /**
     * Public holder for the views found in onCreate; every field is null until then.
     */
    public static final class LoadingViews {
        public TextView tipText;
        public View backButton;

        public View loadingRoot;

        public View retryButton;

        public View failRoot;
        public LottieAnimationView failIcon;
    }
}
