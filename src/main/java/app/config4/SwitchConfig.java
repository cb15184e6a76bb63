package app.config4;

/**
 * Single on/off switch. The flag is false until something assigns it.
 */
public final class SwitchConfig {

    @b.j.d.w.b_2("enable")
    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }
}
