package share.ui.dialog;

import android.app.Activity;

import app.share.ui.channel.ShareChannelUtils;
import app.share.ui.dialog.ShowStatusProvider;
import app.share.ui.model.ShareContent;
import share.token.dialog.VideoShareDialog;

import com.bytedance.share_ui.R;

import java.lang.ref.WeakReference;

/**
 * 视频分享至其他渠道，分享弹窗
 */

public class ShareSaveDialogPresenter {

    public ShowStatusProvider.ShowStatusListener callback;

    public ShowStatusProvider dialogView;
    public WeakReference<Activity> activityRef;
    public boolean enabled;
    public ShareContent shareInfo;

    public ShareSaveDialogPresenter(Activity activity, ShareContent shareInfo, ShowStatusProvider dialog) {
        this.dialogView = dialog;
        this.shareInfo = shareInfo;

        // Held weakly so the presenter does not keep the activity alive.
        this.activityRef = new WeakReference<>(activity);

        // The anonymous listener overrides nothing, so it only uses what the interface itself
        // provides.
        callback = new ShowStatusProvider.ShowStatusListener() {
        };

        // A null dialog skips all text setup. shareInfo must be non-null here, or reading
        // channelType throws.
        if (dialogView != null) {
            ShareContent content = this.shareInfo;
            // Any dialog that is not a VideoShareDialog throws ClassCastException.
            VideoShareDialog shareDialog = (VideoShareDialog) dialogView;
            shareDialog.title = shareDialog.context.getString(R.string.share_sdk_video_share_dialog_save_title);
            String shareChannelName = ShareChannelUtils.getShareChannelName(content.channelType);
            // The tips and button formats each take the channel name once.
            shareDialog.tips = String.format(shareDialog.context.getString(R.string.share_sdk_video_share_dialog_save_tips),
                    shareChannelName);
            shareDialog.buttonText = String.format(shareDialog.context.getString(R.string.share_sdk_video_share_dialog_save_bt),
                    shareChannelName);
            shareDialog.listener = callback;
        }
    }
}
