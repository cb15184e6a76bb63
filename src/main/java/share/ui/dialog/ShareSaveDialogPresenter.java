/*
 * Fills a VideoShareDialog's title, tip and button text with the share channel's name, and gives
 * it a listener tied to this presenter and the shared content. Everything happens in the
 * constructor. The listener is built first, so it exists even when no dialog is passed. If a
 * dialog is present, the texts and the callback are then set on it.
 */
package share.ui.dialog;

import android.app.Activity;

import app.share.ui.channel.ShareChannelUtils;
import app.share.ui.dialog.ShowStatusProvider;
import share.api.model.ShareContent2;
import share.token.dialog.VideoShareDialog;

import com.bytedance.share_ui.R;

import java.lang.ref.WeakReference;

/**
 * 视频分享至其他渠道，分享弹窗
 */

public class ShareSaveDialogPresenter {

    public ShowStatusProvider.ShowStatusListener callback;

    public ShowStatusProvider dialog;
    public WeakReference<Activity> activityRef;
    public boolean enabled;
    /** Set once the dialog's button was tapped, so its dismiss reports no cancel. */
    public boolean clicked;
    public ShareContent2 shareContent;

    public ShareSaveDialogPresenter(Activity activity, ShareContent2 shareInfo, ShowStatusProvider dialog) {
        this.dialog = dialog;
        this.shareContent = shareInfo;

        // Held weakly so the presenter does not keep the activity alive after it is finished.
        this.activityRef = new WeakReference<>(activity);

        // The dialog's buttons reach this presenter and its content through the listener.
        callback = new DialogListener(this, shareInfo);

        if (this.dialog != null) {
            ShareContent2 content = this.shareContent;
            // A non-null dialog must be a VideoShareDialog or this cast throws ClassCastException,
            // and shareInfo must be non-null because its channelType is read next.
            VideoShareDialog shareDialog = (VideoShareDialog) this.dialog;
            shareDialog.titleText = shareDialog.getContext().getString(R.string.share_sdk_video_share_dialog_save_title);
            String shareChannelName = ShareChannelUtils.getShareChannelName(content.channelType);
            shareDialog.contentText = String.format(shareDialog.getContext().getString(R.string.share_sdk_video_share_dialog_save_tips),
                    shareChannelName);
            // The channel name fills the save-button format, as it filled the tip format above.
            shareDialog.buttonText = String.format(shareDialog.getContext().getString(R.string.share_sdk_video_share_dialog_save_bt),
                    shareChannelName);
            shareDialog.shareCallback = callback;
        }
    }

    /**
     * The dialog's listener: the presenter it belongs to and the content it shares.
     */
    public static final class DialogListener implements ShowStatusProvider.ShowStatusListener {
        public final ShareSaveDialogPresenter this$0;
        public final ShareContent2 val$a;

        public DialogListener(ShareSaveDialogPresenter presenter, ShareContent2 content) {
            this.this$0 = presenter;
            this.val$a = content;
        }
    }
}
