package app.config4;

import b.j.d.w.b_2;

/**
 * Holds only a mode string. It has no accessor and stays null unless assigned.
 */
public class LegacyModeConfig {
    @b_2("mode")
    private String mode;
}
