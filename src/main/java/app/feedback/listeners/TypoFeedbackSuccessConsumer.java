/*
 * Success handler for a typo ticket. It logs, dismisses the typo dialog, shows the sent toast,
 * re-enables the submit button that TypoSubmitAction disabled and closes the loading dialog that
 * action showed. The Long value is ignored.
 */
package app.feedback.listeners;

import android.app.Dialog;
import android.widget.LinearLayout;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;
import ebooks.reader.mytopia.R;
import app.image.LogUtils2;
import app.image.ToastUtils;
import io.reactivex.functions.Consumer;

public final class TypoFeedbackSuccessConsumer<T> implements Consumer<Long> {
    public final FeedbackTypoDialog dialog;
    public TypoFeedbackSuccessConsumer(FeedbackTypoDialog feedbackTypoDialog){
        this.dialog=feedbackTypoDialog;
    }
    @Override
    public void accept(Long commitTicketNodeRspModel){
        LogUtils2.infoLogAlt("FeedbackTypoDialog","postFeedbackTypoMsgSucceed");
        dialog.dismiss();
        ToastUtils.showTextToast(
                this.dialog.getContext().getResources().getString(R.string.feedback_send_success_toast)
        );
        LinearLayout linearLayout=dialog.submitButton;
        if(linearLayout!=null){
            linearLayout.setClickable(true);
        }

        // TypoSubmitAction creates the loading dialog only on submit, so this field may still be
        // null.
        Dialog dialog=this.dialog.dialog;
        if(dialog!=null){
            dialog.dismiss();
        }
    }
}
