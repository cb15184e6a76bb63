/*
 * Handles a tap on the report option: it records the click, syncs reader state for the book when a
 * bookId is set, starts a delayed close of the panel and opens the report web page with the
 * dialog's recorder.
 */
package app.feedback.listeners;

import android.animation.ObjectAnimator;
import android.view.View;

import app.navigation.AppNavigator;
import app.reader.audiosync.PermissionIntercept.PermissionReason;
import app.widget.scheme.ServiceLocator;
import app.webview.bridge.WebUrlConfigHolder;

import com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

public final class ReportClickListener implements View.OnClickListener {
    public final FeedbackAnimationDialog dialog;

    public ReportClickListener(FeedbackAnimationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.trackClick("report");
        String bookId = this.dialog.bookId;
        if (bookId != null) {
            // The service comes from requireServiceAny, and the call passes true together with the
            // FOCUS_READER permission reason.
            IAudioSyncService service = ServiceLocator.requireServiceAny(IAudioSyncService.class);
            service.syncReaderState(this.dialog.getContext(), bookId, true, PermissionReason.FOCUS_READER);
        }

        // keeps the panel unchanged for the delay, the listener closes it afterwards
        ObjectAnimator delayAnimator = ObjectAnimator.ofFloat(this.dialog.feedbackDialogLayout, "alpha", new float[]{1.0F, 1.0F});
        // The delay is twice animationDuration, for example 600ms for 300.
        delayAnimator.setDuration(this.dialog.animationDuration * (long)2);
        delayAnimator.start();
        delayAnimator.addListener(new AnimationEndDismissListener(this.dialog));
        // The page opens right after the delay starts, so it appears while the panel is still
        // shown.
        AppNavigator.openUrl$default(AppNavigator.INSTANCE, this.dialog.getContext(), WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getReportUrl(), FeedbackAnimationDialog.recorderOf(this.dialog), null, false, 24);
    }
}
