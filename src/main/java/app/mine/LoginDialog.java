/*
 * Bottom sheet dialog offering sign-in options over a host activity. The constructor inflates the
 * layout, styles the policy text, shows the TikTok and Twitter rows and hides the more row, picks
 * either a reward header or a plain subtitle, then wires each option row to a listener that
 * receives this dialog. Optional rows are null-checked, so a layout without one simply leaves it
 * unwired. show() displays the dialog and then reports an enter_create_account event, merging any
 * infrom map found in the activity's page recorder.
 */
package app.mine;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.AccountManager2;
import app.common.ui.dialog.AnimationBottomDialog;
import app.consent.ui.LoginPolicyText;
import app.player.callback.AppUtils;
import app.region.RegionManager;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import analytics.event.Params;

import ebooks.reader.mytopia.R;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public final class LoginDialog extends AnimationBottomDialog {
    /**
     * Host activity, used again in show() to find the page recorder for reporting.
     */
    public final Activity activity;
    /**
     * Entry source; it picks the policy text and its style and becomes the enter_from value
     * reported.
     */
    public final String enterFrom;
    public ImageView closeButton;
    public View tiktokLoginView;
    public View mailLayout;
    public View googleLayout;
    public View facebookLayout;
    public View twitterLayout;
    public View moreLayout;
    public TextView agreementText;

    // Bit 4 of defaultsMask means the theme argument was left at its default (0).
    public LoginDialog(Activity activity, String enterFrom, int theme, int defaultsMask) {
        super(activity, (defaultsMask & 4) != 0 ? 0 : theme);
        this.activity = activity;
        this.enterFrom = enterFrom;
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(1);
        setContentView(R.layout.layout_login_dialog);
        setOwnerActivity(activity);
        Window window = getWindow();
        if (window != null) {
            window.setType(1000);
        }
        this.closeButton = (ImageView) findViewById(R.id.iv_close);
        this.tiktokLoginView = findViewById(R.id.login_by_tiktok);
        this.mailLayout = findViewById(R.id.layout_mail);
        this.googleLayout = findViewById(R.id.layout_google);
        this.facebookLayout = findViewById(R.id.layout_fb);
        this.twitterLayout = findViewById(R.id.layout_twitter);
        this.moreLayout = findViewById(R.id.layout_more);
        TextView agreement = (TextView) findViewById(R.id.login_agreement_policy);
        this.agreementText = agreement;
        if (agreement != null) {
            agreement.setText(LoginPolicyText.buildLoginHint(activity, enterFrom));
            // A highlight colour of 0 keeps tapped links from being tinted, while
            // LinkMovementMethod makes the link spans in the policy text respond to taps.
            agreement.setHighlightColor(0);
            agreement.setMovementMethod(LinkMovementMethod.getInstance());
            // Text for the ai_bot entry uses the 10 style; every other entry uses the 12 style.
            AppUtils.applyTextStyle(agreement,
                    "ai_bot".equals(enterFrom) ? R.style.TextStyle_OP_Regular_10 : R.style.TextStyle_OP_Regular_12, -1);
        }
        if (this.tiktokLoginView != null) {
            // TikTok and Twitter are always offered here and the
            // "more" row never is.
            this.tiktokLoginView.setVisibility(View.VISIBLE);
        }
        if (this.twitterLayout != null) {
            this.twitterLayout.setVisibility(View.VISIBLE);
        }
        if (this.moreLayout != null) {
            this.moreLayout.setVisibility(View.GONE);
        }
        // Optional reward data passed in by the caller decides which header is shown.
        PageRecorder pageRecorder = AppUtils.getPageRecordFromObject(activity);
        JSONObject goldData = null;
        if (pageRecorder != null) {
            // The reward data is a JSON string in the recorder's extras; a missing key gives an
            // empty string and skips parsing.
            String data = pageRecorder.getExtraAs("key_login_gold_element_data", "");
            if (data != null && data.length() > 0) {
                try {
                    goldData = new JSONObject(data);
                } catch (Throwable e) {
                    goldData = null;
                }
            }
        }
        if (goldData != null) {
            View normalTop = findViewById(R.id.cl_top_normal);
            if (normalTop != null) {
                normalTop.setVisibility(View.GONE);
            }
            // The inflate listener is attached before inflate() because Android calls it during
            // inflation; set afterwards it would not run for this header.
            ViewStub stub = (ViewStub) findViewById(R.id.view_stub_top_gold);
            if (stub != null) {
                stub.setOnInflateListener(new RewardViewInflateListener(stub, goldData));
                stub.inflate();
            }
        } else {
            int subtitle;
            // Minors always get the second subtitle; other accounts get the first only in the
            // primary region, so an adult outside it also sees the second.
            if (!AccountManager2.getInstance().isMinor()) {
                if (RegionManager.getInstance().isPrimaryRegion()) {
                    subtitle = R.string.login_page_subtitle1;
                } else {
                    subtitle = R.string.login_page_subtitle2;
                }
            } else {
                subtitle = R.string.login_page_subtitle2;
            }
            ((TextView) findViewById(R.id.login_desc)).setText(getContext().getString(subtitle));
        }
        // Each listener receives this dialog rather than the activity.
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(new DismissClickListener(this));
        }
        if (this.mailLayout != null) {
            this.mailLayout.setOnClickListener(new EmailLoginClickListener(this));
        }
        if (this.facebookLayout != null) {
            this.facebookLayout.setOnClickListener(new FacebookLoginClickListener(this));
        }
        if (this.googleLayout != null) {
            this.googleLayout.setOnClickListener(new GoogleLoginClickListener(this));
        }
        if (this.tiktokLoginView != null) {
            this.tiktokLoginView.setOnClickListener(new HalfTiktokLoginClickListener(this));
        }
        if (this.twitterLayout != null) {
            this.twitterLayout.setOnClickListener(new TwitterLoginClickListener(this));
        }
    }

    @Override
    public void show() {
        // The event is reported after super.show(), once the dialog is displayed.
        super.show();
        PageRecorder pageRecordFromObject = AppUtils.getPageRecordFromObject(this.activity);
        HashMap hashMap;
        try {
            // The infrom entry is used only when it is a HashMap; a missing recorder, any other
            // value type or an exception during lookup leaves it null.
            Serializable inFrom = pageRecordFromObject != null ? pageRecordFromObject.extraInfoMap.get("infrom") : null;
            hashMap = inFrom instanceof HashMap ? (HashMap) inFrom : null;
        } catch (Throwable th) {
            hashMap = null;
        }
        String str = this.enterFrom;
        Params params = new Params();
        params.put("enter_from", str);
        params.put("current_region", RegionManager.getInstance().getRegionCode());
        params.put("screen_size", "half");
        params.putAll(hashMap);
        ReportManager.onReport("enter_create_account", params);
    }
}
