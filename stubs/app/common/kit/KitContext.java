// Stands in for the hybrid container kit's page context (the maker's hybrid SDK, not served by any
// registry): the services and event emitter of one container page.
package app.common.kit;

import app.common.kit.event.IEventEmitter;

/** The context of one hybrid container page: its services and its event emitter. */
public interface KitContext {
    <T> T getService(Class<T> clazz);

    IEventEmitter getEventEmitter();
}
