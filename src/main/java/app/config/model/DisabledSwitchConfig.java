package app.config.model;

/**
 * Has only a no-argument constructor, which leaves enabled false.
 */
public final class DisabledSwitchConfig {
    @b.j.d.w.b("enable")
    private final boolean enabled;

    public DisabledSwitchConfig() {
        this.enabled = false;
    }
}
