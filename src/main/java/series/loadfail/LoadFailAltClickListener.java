/*
 * Passes a tap on the load-fail view's alternative action to that view's fail listener as
 * onAltRetry.
 */
package series.loadfail;

import android.view.View;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.fenrivel.novel.feature.series.layer.loadfail.SeriesLoadFailView;

public final class LoadFailAltClickListener implements View.OnClickListener {
    public final SeriesLoadFailView loadFailView;

    public LoadFailAltClickListener(SeriesLoadFailView view) {
        this.loadFailView = view;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a listener set after construction is used; while it is null the
        // tap does nothing.
        ICustomLoadFailView.LoadFailListener callback = this.loadFailView.loadFailCallback;
        if (callback != null) {
            callback.onAltRetry();
        }
    }
}
