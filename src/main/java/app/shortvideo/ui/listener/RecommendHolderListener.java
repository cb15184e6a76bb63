/*
 * Reacts to visibility changes of a RecommendVideoHolder. On show it reports a layer event for the
 * holder's vid and marks the holder extended; on hide it clears that flag; on dismiss it does
 * nothing.
 */
package app.shortvideo.ui.listener;

import app.player.api.listener.VisibilityListener;
import app.lorderex.layer.model.CommonLayerEvent;
import app.lorderex.listener.LordeRexReporter;

import com.belnevio.read.component.shortvideo.impl.v2.view.holder.RecommendVideoHolder;

public final class RecommendHolderListener implements VisibilityListener {
    public final RecommendVideoHolder holder;

    public RecommendHolderListener(RecommendVideoHolder widget) {
        this.holder = widget;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onHide() {
        holder.setExtended(false);
    }

    @Override
    public void onShow() {
        // The event is dispatched before setExtended(true), so it goes out while the holder is
        // still in its unextended state.
        LordeRexReporter.instance.dispatchEvent(holder.getVideoData().vid, new CommonLayerEvent(30006, null, 2));
        holder.setExtended(true);
    }
}
