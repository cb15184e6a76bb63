/*
 * Reacts to each player state change by starting a trace in the PlayChainTracer companion, passing
 * the new state and the tag "click"; lazyInstance holds a lazily built handler that
 * ClickEventHandlerFactory creates.
 */
package app.clickhandler;

import app.settings.ssconfig.AppUtilsKt;
import app.lorderex.layer.listener.PlayerStateListener;
import app.shortvideo.play.trace.PlayChainTracer;

import kotlin.Lazy;

public final class ClickEventHandler implements PlayerStateListener {

    public static final ClickEventHandler Companion = null;

    @Override
    public void onStateChanged(int state) {
        // Reading the field loads the tracer class before it is used
        PlayChainTracer.Companion companion = PlayChainTracer.Companion.NONE;
        PlayChainTracer.Companion.INSTANCE.startTrace(state, "click");
    }

    public static final Lazy<ClickEventHandler> lazyInstance = AppUtilsKt.lazyUnsafe(ClickEventHandlerFactory.instance);
}
