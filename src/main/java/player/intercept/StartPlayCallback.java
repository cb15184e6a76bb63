/*
 * Tip-dismiss callback that passes its stored runnable to PlayInterceptors.interceptStartPlay on
 * finish and on cancel alike, so the start-play interceptors decide whether the runnable runs.
 */
package player.intercept;

import player.core.tip.model.TipDismissCallback;

public final class StartPlayCallback implements TipDismissCallback {
    public final Runnable runnable;

    public StartPlayCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    public void onFinish() {
        PlayInterceptors.instance.interceptStartPlay(this.runnable);
    }

    public void onCancel() {
        PlayInterceptors.instance.interceptStartPlay(this.runnable);
    }
}
