/*
 * A config listener that can also be destroyed; ConfigDispatcher implements it.
 */
package app.reader.dispatch.config;

import app.reader.api.Destroyable;

public interface ConfigHub extends Destroyable, ConfigListener {
}
