/*
 * Re-enables clicks on the update-alerts row once the special-push request finishes, whether it
 * succeeded or failed, since it runs as the doFinally step of that request.
 */
package app.reader.bookend;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import e.books.reading.apps.R;

import io.reactivex.functions.Action;

public final class AlertsClickableResetAction implements Action {
    public final AbsBookEndRecommendLayout layout;

    public AlertsClickableResetAction(AbsBookEndRecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        ((ConstraintLayout) this.layout.getCachedView(R.id.layoutUpdateAlerts)).setClickable(true);
    }
}
