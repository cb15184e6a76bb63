/*
 * Top banner dialog that offers to open the wifi-to-data switch; callers set the open, close and
 * dismiss handlers as fields before showing it. onCreate wires the two buttons to mark
 * userClicked, dismiss the dialog, then run the matching handler. realShow lays the window out as
 * a full-width, undimmed banner and schedules a five-second timer that dismisses it if it is still
 * showing. On any dismissal the timer is cancelled, and the dismiss callback learns whether a
 * button caused it.
 */
package novel.weaknetopt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ui.dialog.QueueDialog;
import app.player.callback.AppUtils;
import app.rx.main.FallbackObserver;
import app.task.TaskCenterProxy;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class WifiGuideDialog extends QueueDialog {
    /**
     * Runs from the task center after the delay; the isShowing check makes a late run after
     * another dismissal do nothing.
     */
    public final FallbackObserver<Object> dismissTimer = new FallbackObserver<Object>("wifilteDialogTimer") {

        @Override
        public void onEmpty() {
            if (WifiGuideDialog.this.isShowing()) {
                WifiGuideDialog.this.dismiss();
            }
        }
    };
    public View.OnClickListener closeClickListener;
    public DismissCallback dismissCallback;
    public View.OnClickListener openClickListener;
    /**
     * Set before dismiss() in both button handlers, so the dismiss callback sees true for button
     * closes and false for timer or back-key closes.
     */
    public boolean userClicked;

    public WifiGuideDialog(Activity activity) {
        super(activity, ebooks.reader.mytopia.R.style.CommonDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public static interface DismissCallback {
        void onDismissed(Dialog dialog, boolean clicked);
    }

    @Override
    public void realShow() {
        try {
            Window window = getWindow();
            // Without a window nothing is shown, and the timer is not scheduled either.
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            // MATCH_PARENT width and WRAP_CONTENT height: a full-width banner at the
            // top. Zero dim keeps the page behind it visible.
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = Gravity.TOP;
            window.setAttributes(attributes);
            window.setWindowAnimations(ebooks.reader.mytopia.R.style.global_top_notifycation_anim);
            window.setDimAmount(0.0f);
            // Touches outside the banner do not close it, but the back key can.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            // The timer is scheduled only if super.realShow() returns normally; any exception in
            // this block ends the method with nothing scheduled.
            super.realShow();
            TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
            FallbackObserver<Object> fallbackObserver = this.dismissTimer;
            // Dismiss the guide automatically after five seconds
            taskCenter.delegate.executeDelayed(fallbackObserver, (long) 5000);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ebooks.reader.mytopia.R.layout.dialog_wifilte_guide);
        TextView textView = findViewById(ebooks.reader.mytopia.R.id.tv_open);
        ImageView closeButton = findViewById(ebooks.reader.mytopia.R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(textView, "openBtn");
        AppUtils.setFontStyleDefaults(textView, 0, 0.0f, 3);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                // userClicked is set before dismiss() so the dismiss callback reports a button
                // close.
                WifiGuideDialog.this.userClicked = true;
                WifiGuideDialog.this.dismiss();
                View.OnClickListener onClickListener = WifiGuideDialog.this.openClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                WifiGuideDialog.this.userClicked = true;
                WifiGuideDialog.this.dismiss();
                View.OnClickListener onClickListener = WifiGuideDialog.this.closeClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // Removing the timer here stops it from firing after any kind of dismissal,
                // including button clicks and the back key.
                TaskCenterProxy.Holder.INSTANCE.removeFuture(WifiGuideDialog.this.dismissTimer);
                DismissCallback dismissCallback = WifiGuideDialog.this.dismissCallback;
                if (dismissCallback != null) {
                    dismissCallback.onDismissed(WifiGuideDialog.this, WifiGuideDialog.this.userClicked);
                }
            }
        });
    }
}
