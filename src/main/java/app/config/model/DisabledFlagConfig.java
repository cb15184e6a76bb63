package app.config.model;

public final class DisabledFlagConfig {
    @b.j.d.w.b("enable")
    private final boolean enabled;

    public DisabledFlagConfig() {
        this.enabled = false;
    }
}
