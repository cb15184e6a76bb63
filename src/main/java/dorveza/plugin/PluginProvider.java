/*
 * Registrable service that supplies a HybridBridge, so bridges can be registered per bid.
 */
package dorveza.plugin;

import dorveza.plugin.chain.RegistrableService;

public interface PluginProvider extends RegistrableService {
    HybridBridge getPlugin();
}
