/*
 * Builds the text-to-speech guide dialog from its layout and shows or hides a dark backdrop on
 * request. The two buttons are kept in public fields for callers to wire up. Showing the dialog
 * and each button click are reported as analytics events sharing popup_type back_listen_guide.
 * Click handling lives in the confirm and quit listener classes.
 */
package app.reader.ttsguide;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.event.Params;

import app.common.ui.dialog.QueueDialog;
import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

public final class TtsGuideDialog extends QueueDialog {

    public TextView negativeButton;
    public LinearLayout confirmButton;

    public TtsGuideDialog(Context context, boolean showDarkView) {
        super(context, ebooks.reader.mytopia.R.style.CommonDialog);
        Intrinsics.checkNotNullParameter(context, "context");

        setContentView(ebooks.reader.mytopia.bookreader.R.layout.layout_tts_guide_dialog);

        View darkView = findViewById(ebooks.reader.mytopia.bookreader.R.id.dark_view);
        // When showDarkView is false the backdrop uses GONE, so it takes no space at all.
        darkView.setVisibility(showDarkView ? View.VISIBLE : View.GONE);

        TextView layoutText = (TextView)findViewById(ebooks.reader.mytopia.bookreader.R.id.layout_text);
        negativeButton = (TextView)findViewById(ebooks.reader.mytopia.bookreader.R.id.dialog_negative);
        confirmButton = (LinearLayout)findViewById(ebooks.reader.mytopia.bookreader.R.id.dialog_confirm_button);

        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 汇报用户的点击行为。
     * @param dialog 指代弹窗本身。
     * @param confirmed true代表用户同意了，false代表用户取消了。
     */
    public static final void reportClick(TtsGuideDialog dialog, boolean confirmed) {
        Params params = new Params();
        params.put("popup_type", "back_listen_guide");
        // confirmed true is reported as listen, and false as quit.
        params.put("clicked_content", confirmed ? "listen" : "quit");
        ReportManager.reportEvent("popup_click", params);
    }

    /**
     * 汇报此Dialog展示了。
     */
    @Override
    public void realShow() {
        // The base class shows the dialog first, so the show event is reported only after
        // QueueDialog's realShow returns.
        super.realShow();
        Params params = new Params();
        params.put("popup_type", "back_listen_guide");
        ReportManager.reportEvent("popup_show", params);
    }

}
