/*
 * An AbTestCallback that only keeps a reference to the notifier passed in.
 */
package app.settings.ssconfig;

import lib.infra.abtest.AbTestCallback;

public class ConfigHolder implements AbTestCallback {
    public final AbResultNotifier verHandler;

    public ConfigHolder(AbResultNotifier verHandler) {
        this.verHandler = verHandler;
    }
}
