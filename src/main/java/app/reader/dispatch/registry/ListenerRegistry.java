/*
 * Contract for registering listeners, posting events to them and unregistering them; onDestroy
 * drops all.
 */
package app.reader.dispatch.registry;

import androidx.annotation.NonNull;

import app.reader.api.Destroyable;
import app.reader.dispatch.Listener;

public interface ListenerRegistry extends Destroyable {
    <T> void register(Listener<T> receiver);

    void post(@NonNull Object event);

    void unregister(Listener receiver);
}
