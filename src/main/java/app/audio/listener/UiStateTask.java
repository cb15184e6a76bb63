/*
 * Adapts a Kotlin callback to a FallbackObserver labelled "onUiStateChanged"; the callback runs
 * whenever onEmpty is invoked.
 */
package app.audio.listener;

import app.rx.main.FallbackObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UiStateTask extends FallbackObserver<String> {
    public final Function0<Unit> callback;

    public UiStateTask(Function0<Unit> callback) {
        super("onUiStateChanged");
        this.callback = callback;
    }

    @Override
    public void onEmpty() {
        callback.invoke();
    }
}
