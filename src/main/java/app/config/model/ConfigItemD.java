/*
 * Declares a final subclass of EnableConfig that adds no members of its own.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class ConfigItemD extends EnableConfig {

}
