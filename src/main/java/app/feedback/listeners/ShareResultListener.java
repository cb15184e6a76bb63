/*
 * Handles the outcome of a share from a FeedbackAnimationDialog: a non-null share text is first
 * passed to IAudioSyncService.syncReaderState with false, then a success or failure toast follows
 * for every channel except Twitter.
 */
package app.feedback.listeners;

import android.widget.FrameLayout;

import app.image.ToastUtils;
import app.reader.audiosync.PermissionIntercept.PermissionReason;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import share.api.callback.ShareEventListener;
import share.api.model.ChannelType;
import share.api.model.ShareLogger;

import ebooks.reader.mytopia.R;

public final class ShareResultListener extends ShareEventListener.Adapter {

    public final String shareContent;
    public final FeedbackAnimationDialog dialog;

    public ShareResultListener(String shareContent, FeedbackAnimationDialog dialog) {
        this.shareContent = shareContent;
        this.dialog = dialog;
    }

    @Override
    public void onShareResult(ShareLogger result) {
        if (this.shareContent != null) {
            FrameLayout frameLayout = dialog;
            ServiceLocator.get(IAudioSyncService.class).syncReaderState(frameLayout.getContext(), this.shareContent, false, PermissionReason.SHARE_OPERATION);
        }
        // Twitter results return here after the sync, so they get no toast.
        if (result.channelType == ChannelType.TWITTER) {
            return;
        }
        // Only code 10000 gives the success toast; every other code gives share_failed.
        if (result.code == 10000) {
            ToastUtils.showResToast(R.string.share_succeed);
        } else {
            ToastUtils.showResToast(R.string.share_failed);
        }
    }

}
