/*
 * EnableConfig subclass that declares no members of its own.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class ReservedAbConfigSeven extends EnableConfig {
}
