package app.feedback.listeners;

import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.reader.audiosync.PermissionReason;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

/**
 * Share panel callbacks: b handles a tapped channel, and d handles the panel closing.
 */
public final class SharePanelListener extends b.a.s0.a.d.a.a.f.a {

    public final String shareContent;
    public final FeedbackAnimationDialog dialog;

    public SharePanelListener(FeedbackAnimationDialog dialog, String shareContent) {
        this.dialog = dialog;
        this.shareContent = shareContent;
    }

    @Override
    public void b(b.a.s0.a.d.a.d.a panelItem) {
        // Channels other than these five are not tracked, but they are still logged below.
        b.a.s0.a.d.a.d.c channelKey = panelItem.j();
        if (channelKey == b.a.s0.a.d.a.d.d.FACEBOOK) {
            FeedbackAnimationDialog feedbackAnimationDialog = this.dialog;
            feedbackAnimationDialog.trackClick("facebook");
        } else if (channelKey == b.a.s0.a.d.a.d.d.WHATSAPP) {
            FeedbackAnimationDialog feedbackAnimationDialog2 = this.dialog;
            feedbackAnimationDialog2.trackClick("whatsapp");
        } else if (channelKey == b.a.s0.a.d.a.d.d.TWITTER) {
            FeedbackAnimationDialog feedbackAnimationDialog3 = this.dialog;
            feedbackAnimationDialog3.trackClick("twitter");
        } else if (channelKey == b.a.s0.a.d.a.d.d.COPY_LINK) {
            FeedbackAnimationDialog feedbackAnimationDialog4 = this.dialog;
            feedbackAnimationDialog4.trackClick("copy_link");
        } else if (channelKey == b.a.s0.a.d.a.d.d.SYSTEM) {
            FeedbackAnimationDialog feedbackAnimationDialog5 = this.dialog;
            feedbackAnimationDialog5.trackClick("system");
        }
        // Every channel except COPY_LINK syncs reader state with true when shareContent is set.
        // ShareResultListener makes the matching call with false.
        if (panelItem.j() != b.a.s0.a.d.a.d.d.COPY_LINK && this.shareContent != null) {
            FrameLayout frameLayout = dialog;
            ((IAudioSyncService) ServiceLocator.get(IAudioSyncService.class)).syncReaderState(frameLayout.getContext(), this.shareContent, true, PermissionReason.SHARE_OPERATION);
        }
        LogUtils2.errorLogAlt(FeedbackAnimationDialog.TAG, "share item: %s", panelItem.j().toString());
    }

    @Override
    public void d(boolean isSkip) {
        LogUtils2.infoLogAlt(FeedbackAnimationDialog.TAG, "cancel share");
        AppUtils.hideKeyboard(this.dialog.getContext());
        // Fades the feedback background from 0.4 to 0 alpha over animationDuration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.dialog.feedbackBackground, "alpha", new float[]{0.4f, 0.0f});
        animator.setDuration(this.dialog.animationDuration);
        animator.start();

        // The listener is attached after start(), so it only gets callbacks that come later, such
        // as the animation end.
        animator.addListener(new AnimatorEndListener(this.dialog));
    }

}
