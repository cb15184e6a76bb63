package app.config.model;

import app.config.common.BaseConfig;

/**
 * Declares nothing beyond BaseConfig and exists as a separate type.
 */
public final class ConfigSubtypeA extends BaseConfig {
    /** The experiment group (style), as the book-end sequel view reads it. */
    public final int getGroup() {
        return style;
    }
}
