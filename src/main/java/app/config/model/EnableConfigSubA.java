/*
 * Adds nothing to EnableConfig; it differs from it only as a separate type.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class EnableConfigSubA extends EnableConfig {
}
