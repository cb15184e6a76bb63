package app.series.docker;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final SeriesFeedbackPresenter presenter;

    public PopupDismissListener(SeriesFeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss() {
        // Drops the presenter's popup reference that bindAnchor set, so a dismissed popup is
        // not kept.
        presenter.popupView = null;
    }
}
