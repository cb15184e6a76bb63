/*
 * Centered retain dialog with two buttons. The confirm button runs StayClickAction and the cancel
 * button runs LeaveClickAction, and both actions call back through the public listener field. The
 * caller assigns listener before any tap; with none set, the actions only report their click.
 * realShow lays out the window and reports a show event on its first run for each instance.
 */
package app.pelnefen.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.ui.dialog.QueueDialog;
import app.player.callback.AppUtils;
import app.report.event.EventReporter;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class PelneFenExitDialog extends QueueDialog {

    public TextView confirmButton;
    public TextView cancelButton;
    public ExitListener listener;
    public boolean hasTrackedShow;

    public PelneFenExitDialog(Context context) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(R.layout.layout_pelnefen_exit_dialog);

        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);

        // Each button is null-checked, so a layout missing either id still builds; that button
        // then has no action.
        TextView textView = confirmButton;
        if (textView != null) {
            AppUtils.setThrottledClickListener(textView, new StayClickAction(this));
        }
        TextView textView2 = cancelButton;
        if (textView2 != null) {
            AppUtils.setThrottledClickListener(textView2, new LeaveClickAction(this));
        }
    }

    @Override
    public void realShow() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -2;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setDimAmount(0.5f);
        // Unlike the picker and UnderAgeDialog, this dialog may be dismissed by the back key or a
        // touch outside it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The show event is reported only once per dialog
        if (!hasTrackedShow) {
            EventReporter.putPairAndSend("popup_type", "age_gate_retain", "popup_show");
            hasTrackedShow = true;
        }
        super.realShow();
    }


    public interface ExitListener {
        void onConfirm();
        void onCancel();
    }
}
