/*
 * Final EnableConfig subtype; all state and behavior come from EnableConfig.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class ConfigOptionC extends EnableConfig {
    public ConfigOptionC() {
    }
}
