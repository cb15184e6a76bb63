package app.config.model;

import b.j.d.w.b_2;

/**
 * All three fields are fixed at false or 0 by their initializers.
 */
public final class FrequencyAdConfig {
    @b_2("enable")
    private final boolean enabled = false;
    @b_2("frequency")
    private final int frequency = 0;
    @b_2("max_display_count")
    private final int maxDisplayCount = 0;
}
