/*
 * Callback for the share panel opened from a FeedbackAnimationDialog. A tapped item is recorded
 * with trackClick by channel name, and for any channel except copy-link a non-null share text goes
 * to IAudioSyncService.syncReaderState with true. Closing the panel, through onDismiss or
 * onPanelDismiss, hides the keyboard and fades the dialog background, with
 * FeedbackAnimationDismissListener receiving the fade's events. prepareShare returns false and
 * onPanelVisibilityChanged does nothing.
 */
package app.feedback.listeners;

import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.reader.audiosync.PermissionIntercept.PermissionReason;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import share.api.callback.ShareActionListener;
import share.api.callback.ShareCallback;
import share.api.model.ChannelKey;
import share.api.model.ChannelType;
import share.api.model.ShareContent2;
import share.api.panel.ShareItem;

public final class SharePanelListener implements ShareCallback {

    public final String shareContent;
    public final FeedbackAnimationDialog dialog;

    public SharePanelListener(FeedbackAnimationDialog dialog, String shareContent) {
        this.dialog = dialog;
        this.shareContent = shareContent;
    }

    @Override
    public void onItemClick(ShareItem panelItem) {
        ChannelKey channelKey = panelItem.getChannelType();
        // Only these five channel types are tracked; any other type sends no click event but still
        // reaches the sync and log steps below.
        if (channelKey == ChannelType.FACEBOOK) {
            FeedbackAnimationDialog feedbackAnimationDialog = this.dialog;
            feedbackAnimationDialog.trackClick("facebook");
        } else if (channelKey == ChannelType.WHATSAPP) {
            FeedbackAnimationDialog feedbackAnimationDialog2 = this.dialog;
            feedbackAnimationDialog2.trackClick("whatsapp");
        } else if (channelKey == ChannelType.TWITTER) {
            FeedbackAnimationDialog feedbackAnimationDialog3 = this.dialog;
            feedbackAnimationDialog3.trackClick("twitter");
        } else if (channelKey == ChannelType.COPY_LINK) {
            FeedbackAnimationDialog feedbackAnimationDialog4 = this.dialog;
            feedbackAnimationDialog4.trackClick("copy_link");
        } else if (channelKey == ChannelType.SYSTEM) {
            FeedbackAnimationDialog feedbackAnimationDialog5 = this.dialog;
            feedbackAnimationDialog5.trackClick("system");
        }
        // Copy-link or a null share text skips the sync; ShareResultListener later makes the same
        // call with false.
        if (panelItem.getChannelType() != ChannelType.COPY_LINK && this.shareContent != null) {
            FrameLayout frameLayout = dialog;
            ServiceLocator.get(IAudioSyncService.class).syncReaderState(frameLayout.getContext(), this.shareContent, true, PermissionReason.SHARE_OPERATION);
        }
        LogUtils2.errorLogAlt(FeedbackAnimationDialog.TAG, "share item: %s", panelItem.getChannelType().toString());
    }

    @Override
    public void onPanelDismiss(boolean isSkip) {
        LogUtils2.infoLogAlt(FeedbackAnimationDialog.TAG, "cancel share");
        AppUtils.hideKeyboard(this.dialog.getContext());
        // The fade always starts from 0.4 alpha, whatever the background's current alpha, and runs
        // for the dialog's animationDuration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.dialog.feedbackBackground, "alpha", new float[]{0.4f, 0.0f});
        animator.setDuration(this.dialog.animationDuration);
        animator.start();

        // Attached after start(), so it receives the fade's later events, such as its end.
        animator.addListener(new FeedbackAnimationDismissListener(this.dialog));
    }

    /** The panel's wrapper reports its closing here. */
    @Override
    public void onDismiss() {
        onPanelDismiss(false);
    }

    /** The share content is filled in by ShareHelper's wrapper; this listener leaves it. */
    @Override
    public boolean prepareShare(ShareItem item, ShareContent2 content, ShareActionListener listener) {
        return false;
    }

    @Override
    public void onPanelVisibilityChanged(boolean visible) {
    }

}
