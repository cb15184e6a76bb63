package app.playevent;

import app.lorderex.layer.cure.CurePlayEventHandler;
import app.lorderex.layer.model.CommonLayerEvent;
import app.lorderex.listener.LordeRexReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state. Every cure-play layer event goes straight to the shared LordeRexReporter
 * companion, so one instance serves all callers.
 */
public final class CurePlayEventForwarder implements CurePlayEventHandler {
    public static final CurePlayEventForwarder instance = new CurePlayEventForwarder();

    @Override
    public void handleCurePlayEvent(CommonLayerEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        LordeRexReporter.Companion.handleCurePlayEvent(event);
    }
}
