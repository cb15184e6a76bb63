package app.config.model;

import b.j.d.w.b_2;

/** 默认启用 */
public final class DefaultOnEnableConfig {
    @b_2("enable")
    private final boolean enable;

    /**
     * A newly built instance starts enabled, unlike EnableOffConfig.
     */
    public DefaultOnEnableConfig() {
        this.enable = true;
    }
}
