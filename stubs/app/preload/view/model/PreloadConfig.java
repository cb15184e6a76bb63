// Stands in for the view preload library's per-layout config (app.preload.view); written from its callers: the values it is built with.
package app.preload.view.model;

public final class PreloadConfig {
    public final String name;
    public final int[] layoutIds;
    public final PreloadTiming timing;
    public final CacheLifetime lifetime;
    public final InstanceMode instanceMode;
    public final boolean enabled;
    public final int count;

    public PreloadConfig(String name, int[] layoutIds, PreloadTiming timing, CacheLifetime lifetime, InstanceMode instanceMode, boolean enabled, int count) {
        this.name = name;
        this.layoutIds = layoutIds;
        this.timing = timing;
        this.lifetime = lifetime;
        this.instanceMode = instanceMode;
        this.enabled = enabled;
        this.count = count;
    }
}
