/*
 * Bottom dialog asking the user to rate the app or send feedback. The constructor builds the
 * layout and puts the app name into the title. It wires the close, rate and feedback buttons to
 * listeners that share reportClick and the optional PraiseCallback, and it loads a top banner from
 * the CDN. show() reports a "popup_show" event for popup type "praise_guide".
 */
package app.praise;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import app.image.fresco.option.FrescoImageOptions;
import app.cdn.CdnImageLoader;
import analytics.event.Params;
import app.report2.ReportManager;
import app.common.ui.dialog.AnimationBottomDialog;
import com.sdk.praise.api.PraiseCallback;
import com.shared.common.util.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.config.ISettingConfig;


import ebooks.reader.mytopia.R;

import java.util.Objects;

public final class PraiseDialog extends AnimationBottomDialog {
    /**
     * May be null. The rate and feedback listeners check for null before calling it, and the close
     * listener never calls it.
     */
    public final PraiseCallback callback;

    public PraiseDialog(Context context, PraiseCallback callback) {
        super(context);
        this.callback = callback;
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
        requestWindowFeature(1);
        setContentView(R.layout.layout_praise_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setType(1000);
        }
        TextView textView = (TextView) findViewById(R.id.tv_dialog_title);
        textView.setText(BaseApplication.getAppContext().getString(R.string.PraiseDialog_title_M, BaseApplication.getAppContext().getString(com.ss.ttm.port.R.string.app_name)));
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new PraiseCloseListener(this));
        ((TextView) findViewById(R.id.btn_rate)).setOnClickListener(new PraiseRateListener(this));
        ((TextView) findViewById(R.id.btn_feedback)).setOnClickListener(new PraiseFeedbackListener(this));
        CdnImageLoader cdnImageLoader = CdnImageLoader.INSTANCE;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.sv_top_bg);
        ISettingConfig iSettingConfig = ISettingConfig.IMPL;
        // The banner URL is the configured CDN prefix joined directly to a fixed file name, with
        // no separator added.
        cdnImageLoader.displayImage(simpleDraweeView, iSettingConfig.getCdnImgPrefix() + "img_415_praise_top_bg.png", FrescoImageOptions.DEFAULT_SCALE_TYPE);
        this.showDuration = 300;
        this.hideDuration = 300;
    }

    @Override
    public void show() {
        super.show();
        // The event is sent after super.show(), so it follows the dialog being shown.
        AppUtils.putPairAndSend("popup_type", "praise_guide", "popup_show");
    }

    /**
     * The dialog argument is only null-checked. The event carries the fixed popup type plus the
     * content each listener passes: "close", "5_star" or "feedback".
     */
    public static final void reportClick(PraiseDialog praiseDialog, String content) {
        Objects.requireNonNull(praiseDialog);
        Params params = new Params();
        params.put("popup_type", "praise_guide");
        params.put("clicked_content", content);
        ReportManager.reportEvent("popup_click", params);
    }
}
