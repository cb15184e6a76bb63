/*
 * Handles a retry tap on the load-fail view by calling two independent hooks: first the fail
 * listener's onRetry, then the optional custom retry callback.
 */
package series.loadfail;

import android.view.View;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.fenrivel.novel.feature.series.layer.loadfail.SeriesLoadFailView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadFailRetryClickListener implements View.OnClickListener {
    public final SeriesLoadFailView loadFailView;

    public LoadFailRetryClickListener(SeriesLoadFailView view) {
        this.loadFailView = view;
    }

    @Override
    public final void onClick(View view) {
        ICustomLoadFailView.LoadFailListener callback = this.loadFailView.loadFailCallback;
        if (callback != null) {
            callback.onRetry();
        }

        // Runs even when the fail listener is null, so either hook may be missing without stopping
        // the other.
        Function0<Unit> retryCallback = this.loadFailView.customRetryCallback;
        if (retryCallback != null) {
            retryCallback.invoke();
        }
    }
}
