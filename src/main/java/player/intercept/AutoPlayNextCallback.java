/*
 * Tip-dismiss callback that hands its stored runnable to PlayInterceptors.interceptAutoPlayNext on
 * finish and on cancel alike, so both ways of closing the tips lead to the same check.
 */
package player.intercept;

import player.core.tip.model.TipDismissCallback;

public final class AutoPlayNextCallback implements TipDismissCallback {
    public final Runnable runnable;

    public AutoPlayNextCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    public void onFinish() {
        PlayInterceptors.instance.interceptAutoPlayNext(this.runnable);
    }

    public void onCancel() {
        PlayInterceptors.instance.interceptAutoPlayNext(this.runnable);
    }
}
