/*
 * Handles a successful audio feedback post: it logs the result, shows a success toast and clears
 * the dialog's isShowing flag. If the dialog is still shown, it may open the feedback history page
 * and then dismisses the dialog.
 */
package app.feedback.listeners;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.navigation.AppNavigator;
import app.webview.bridge.WebUrlConfigHolder;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class AudioFeedbackSentConsumer<T> implements Consumer {
    public final FeedbackAudioPlayerDialog dialog;
    public final boolean $isEnableShare;

    public AudioFeedbackSentConsumer(FeedbackAudioPlayerDialog dialog, boolean isEnableShare) {
        this.dialog = dialog;
        this.$isEnableShare = isEnableShare;
    }

    @Override
    public void accept(Object result) {
        LogUtils2.infoLogAlt(FeedbackAudioPlayerDialog.TAG, "postFeedbackAudioPlayerMsgSucceed");
        ToastUtils.showTextToast(dialog.getContext().getResources().getString(R.string.feedback_send_success_toast));
        // The flag is reset whether or not the dialog is still on screen.
        dialog.isShowing = false;
        if (this.dialog.isShown()) {
            if ($isEnableShare) {
                // The page opens only when $isEnableShare is true, and this happens before the
                // dialog is dismissed.
                AppNavigator.openUrl$default(AppNavigator.INSTANCE, this.dialog.getContext(), WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getFeedbackOcicHistory(), null, null, false, 28);
            }

            this.dialog.dismiss();
        }

    }
}
