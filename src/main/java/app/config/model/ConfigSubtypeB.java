/*
 * Declares no members of its own; everything comes from BaseConfig.
 */
package app.config.model;

import app.config.common.BaseConfig;

public final class ConfigSubtypeB extends BaseConfig {
}
