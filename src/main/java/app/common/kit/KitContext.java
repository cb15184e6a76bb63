package app.common.kit;

import app.common.kit.event.IEventEmitter;

/** The context of one hybrid container page: its services and its event emitter. */
public interface KitContext {
    <T> T getService(Class<T> clazz);

    IEventEmitter getEventEmitter();
}
