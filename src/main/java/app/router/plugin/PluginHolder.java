/*
 * Plugin entry type with no members, stored and listed by a PluginRegistry.
 */
package app.router.plugin;

public class PluginHolder {
}
