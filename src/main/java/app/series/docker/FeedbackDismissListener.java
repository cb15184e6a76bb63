/*
 * Restores the player after the feedback dialog closes. It resumes playback, dismisses the view
 * controller and clears the presenter's dialog reference, skipping each player step whose session
 * part is null.
 */
package app.series.docker;

import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;

import video.player.view.PlaybackControls;
import video.player.view.PlayerViewController;
import video.player.view.ViewBundle;

public final class FeedbackDismissListener implements FeedbackReportDialog.DismissListener {
    public final ViewBundle session;
    public final SeriesFeedbackPresenter presenter;

    public FeedbackDismissListener(ViewBundle session, SeriesFeedbackPresenter presenter) {
        this.session = session;
        this.presenter = presenter;
    }

    @Override
    public void onDismiss() {
        PlaybackControls controls = session.getControls();
        if (controls != null) {
            controls.play();
        }
        PlayerViewController viewController = session.getViewController();
        if (viewController != null) {
            viewController.dismiss();
        }
        // Drops the reference that ReportOptionListener stored when it opened this dialog.
        presenter.feedbackDialog = null;
    }
}
