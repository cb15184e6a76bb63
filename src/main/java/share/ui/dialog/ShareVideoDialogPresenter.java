package share.ui.dialog;

import android.app.Activity;

import app.share.ui.channel.ShareChannelUtils;
import app.share.ui.dialog.ShowStateChecker;
import app.share.ui.model.ShareContent;
import share.token.dialog.LeadShareDialog;

import com.bytedance.share_ui.R;

import java.lang.ref.WeakReference;

/**
 * 分享视频弹窗
 */

public class ShareVideoDialogPresenter {

    public ShowStateChecker.ShowStateListener callback;

    public ShowStateChecker dialogView;
    public WeakReference<Activity> activityRef;
    public boolean enabled;
    public ShareContent shareInfo;

    public ShareVideoDialogPresenter(Activity activity, ShareContent shareInfo, ShowStateChecker dialog) {
        this.dialogView = dialog;
        this.shareInfo = shareInfo;

        // Held weakly so the presenter does not keep the activity alive.
        this.activityRef = new WeakReference<>(activity);

        // The anonymous listener overrides nothing, so it only uses what the interface itself
        // provides.
        callback = new ShowStateChecker.ShowStateListener() {
        };

        // A null dialog skips all text setup. shareInfo must be non-null here, or reading
        // channelType throws.
        if (dialogView != null) {
            ShareContent content = this.shareInfo;
            // Any dialog that is not a LeadShareDialog throws ClassCastException.
            LeadShareDialog shareDialog = (LeadShareDialog) dialogView;
            shareDialog.title = shareDialog.context.getString(R.string.share_sdk_video_share_dialog_title);
            String shareChannelName = ShareChannelUtils.getShareChannelName(content.channelType);
            // The channel name fills both placeholders of the tips format.
            shareDialog.tips = String.format(shareDialog.context.getString(R.string.share_sdk_video_share_dialog_tips),
                    shareChannelName, shareChannelName);
            shareDialog.buttonText = shareDialog.context.getString(R.string.share_sdk_video_share_dialog_bt);
            shareDialog.listener = callback;
        }
    }

}
