/*
 * Callback that receives each CommonLayerEvent passed to handleCurePlayEvent.
 */
package app.lorderex.layer.cure;

import app.lorderex.layer.model.CommonLayerEvent;

public interface CurePlayEventHandler {
    public void handleCurePlayEvent(CommonLayerEvent event);
}
