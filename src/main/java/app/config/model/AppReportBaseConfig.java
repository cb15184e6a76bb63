/*
 * Subtype of EnableConfig that adds no fields or methods of its own.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class AppReportBaseConfig extends EnableConfig {
}
