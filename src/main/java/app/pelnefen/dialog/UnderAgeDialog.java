/*
 * Centered, non-cancelable notice dialog with a description and one confirm button, whose tap runs
 * UnderAgeConfirmAction. Callers set a source, "exit" by default, and a listener, either through
 * the fields or through the accessor pairs. The source must be set before showing, because
 * realShow reads it to decide whether to report a show event. The listener's onDismiss is called
 * from onDetachedFromWindow, so it runs when the window goes away, independently of confirm.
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

public final class UnderAgeDialog extends QueueDialog {
   /**
    * Defaults to "exit"; only "block" turns on the one-time show report.
    */
   public String source;
   public UnderAgeListener listener;
   public TextView descriptionText;
   public TextView confirmButton;
    /**
     * Set after the first show report so the same instance reports only once.
     */
    public boolean tracked;

    /** source, listener and descriptionText under the names the splash uses. */
    public String getPopupType() {
        return source;
    }

    public void setPopupType(String popupType) {
        source = popupType;
    }

    public UnderAgeListener getOnActionListener() {
        return listener;
    }

    public void setOnActionListener(UnderAgeListener onActionListener) {
        listener = onActionListener;
    }

    /**
     * Exposes the description view so callers can set its text; this class never writes to it.
     */
    public TextView getTxvPopupContent() {
        return descriptionText;
    }

    public void showDialog() {
        show();
    }

    public UnderAgeDialog(Context context) {

        super(context, R.style.DialogTheme);

        Intrinsics.checkNotNullParameter(context, "context");

       source = "exit";

       setContentView(R.layout.layout_agerange_under_13_dialog);

       descriptionText = findViewById(R.id.tv_desc);

       TextView confirm = findViewById(R.id.tv_confirm);

       confirmButton = confirm;
       TextView button = confirmButton;
       if (button != null) {
           AppUtils.setThrottledClickListener(button, new UnderAgeConfirmAction(this));
       }

   }


    @Override
    public void realShow() {

       Window window = this.getWindow();

       if (window != null) {

           WindowManager.LayoutParams params = window.getAttributes();

           params.width = -1;

           params.height = -2;

           params.gravity = Gravity.CENTER;

           window.setAttributes(params);

           window.setDimAmount(0.5f);

           // Back presses and outside touches leave this dialog open.
           setCanceledOnTouchOutside(false);

           setCancelable(false);

           // Only the blocking variant reports its show event, once
           if (Intrinsics.areEqual(this.source, "block")) {

               if (!this.tracked) {

                   EventReporter.putPairAndSend("popup_type", "less_13_enter", "popup_show");

                   this.tracked = true;

               }

           }

           super.realShow();

       }

   }


    /**
     * Adds nothing to the base dismissal; the listener hears about dismissal in
     * onDetachedFromWindow instead.
     */
    @Override
    public void realDismiss() {

        super.realDismiss();

   }


   @Override
   public void onDetachedFromWindow() {

       // The base detach runs before onDismiss, and a null listener is skipped.
       super.onDetachedFromWindow();

       UnderAgeListener listener = this.listener;

       if (listener != null) {

           listener.onDismiss();

       }

   }


    public interface UnderAgeListener {

       void onDismiss();

       void onConfirm();

   }
}
