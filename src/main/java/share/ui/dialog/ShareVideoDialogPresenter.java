/*
 * Fills a LeadShareDialog's title, tip and button text for sharing a video to a channel, and hands
 * it a listener tied to this presenter and the shared content. The constructor always creates the
 * listener, but sets the texts and callback only when a dialog is passed in.
 */
package share.ui.dialog;

import android.app.Activity;

import app.share.ui.channel.ShareChannelUtils;
import app.share.ui.dialog.ShowStateChecker;
import share.api.model.ShareContent2;
import share.token.dialog.LeadShareDialog;

import com.bytedance.share_ui.R;

import java.lang.ref.WeakReference;

/**
 * 分享视频弹窗
 */

public class ShareVideoDialogPresenter {

    public ShowStateChecker.ShowStateListener callback;

    public ShowStateChecker dialog;
    public WeakReference<Activity> activityRef;
    public boolean enabled;
    /** Set once the dialog's button was tapped, so its dismiss reports no cancel. */
    public boolean clicked;
    public ShareContent2 shareContent;

    public ShareVideoDialogPresenter(Activity activity, ShareContent2 shareInfo, ShowStateChecker dialog) {
        this.dialog = dialog;
        this.shareContent = shareInfo;

        // Weak, so a presenter left in memory does not hold on to a finished activity.
        this.activityRef = new WeakReference<>(activity);

        // The dialog's buttons reach this presenter and its content through the listener.
        callback = new DialogListener(this, shareInfo);

        if (this.dialog != null) {
            ShareContent2 content = this.shareContent;
            // A non-null dialog that is not a LeadShareDialog makes this cast throw
            // ClassCastException, and a null shareInfo fails on channelType below.
            LeadShareDialog shareDialog = (LeadShareDialog) this.dialog;
            shareDialog.titleText = shareDialog.getContext().getString(R.string.share_sdk_video_share_dialog_title);
            String shareChannelName = ShareChannelUtils.getShareChannelName(content.channelType);
            // The tip format takes the channel name twice, while the button text below uses no
            // channel name at all.
            shareDialog.contentText = String.format(shareDialog.getContext().getString(R.string.share_sdk_video_share_dialog_tips),
                    shareChannelName, shareChannelName);
            shareDialog.buttonText = shareDialog.getContext().getString(R.string.share_sdk_video_share_dialog_bt);
            shareDialog.shareCallback = callback;
        }
    }

    /**
     * The dialog's listener: the presenter it belongs to and the content it shares.
     */
    public static final class DialogListener implements ShowStateChecker.ShowStateListener {
        public final ShareVideoDialogPresenter this$0;
        public final ShareContent2 val$a;

        public DialogListener(ShareVideoDialogPresenter presenter, ShareContent2 content) {
            this.this$0 = presenter;
            this.val$a = content;
        }
    }
}
