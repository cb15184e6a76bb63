/*
 * EnableConfig subtype with an empty body, kept as a distinct settings type.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class AppReportOptConfig extends EnableConfig {
}
