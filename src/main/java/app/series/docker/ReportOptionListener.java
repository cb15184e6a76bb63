/*
 * Handles a choice made in the report popup. Only status 0 has an effect: it opens the feedback
 * dialog wired to FeedbackDismissListener and FeedbackSubmitListener, sends a layer event, pauses
 * playback and marks the new-user guide flag as shown. Any other status does nothing.
 */
package app.series.docker;

import android.app.Activity;
import android.content.SharedPreferences;

import app.guide.slide.SeriesStorage;
import series.popup.ReportPopupWindow;
import app.lorderex.layer.model.CommonLayerEvent;
import video.player.view.PlaybackControls;
import video.player.view.ViewBundle;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;
import com.fenrivel.novel.feature.series.layer.menu.SeriesFeedbackReportDialog;
import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ReportOptionListener implements ReportPopupWindow.OnReportSelectedListener {

    public final SeriesFeedbackPresenter presenter;
    public final Activity activity;
    public final ViewBundle session;

    public ReportOptionListener(SeriesFeedbackPresenter presenter, Activity activity, ViewBundle session) {
        this.presenter = presenter;
        this.activity = activity;
        this.session = session;
    }

    @Override
    public void onSelected(int status) {
        if (status == 0) {
            // Throws NullPointerException if the presenter passed at construction was null.
            Objects.requireNonNull(presenter);
            FeedbackReportDialog dialog = new SeriesFeedbackReportDialog(activity);
            dialog.setOnDismissListener(new FeedbackDismissListener(session, presenter));
            dialog.setOnCommentReportedListener(new FeedbackSubmitListener(session));
            // The dialog is stored on the presenter before it is shown, and
            // FeedbackDismissListener clears it again on dismiss.
            presenter.feedbackDialog = dialog;
            FeedbackReportDialog shownDialog = presenter.feedbackDialog;
            if (shownDialog != null) {
                shownDialog.showDialog();
            }

            CommonLayerEvent event = new CommonLayerEvent(412, null, 2);
            LordeRexApi.Companion.getInstance().getSeriesReporter().handleCurePlayEvent(event);

            // Playback is paused here and resumed by FeedbackDismissListener when the dialog
            // closes.
            PlaybackControls controls = session.getControls();
            if (controls != null) {
                controls.pause();
            }

            // Sets the same flag that SeriesFeedbackPresenter.bindSource sets. apply writes it
            // asynchronously.
            Object sp = SeriesStorage.spDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(sp, "<get-sp>(...)");
            ((SharedPreferences) sp).edit().putBoolean("has_show_new_user_guide", true).apply();
        }
    }
}
