/*
 * Subclasses EnableConfig with an empty body.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class QuaternaryReaderConfig extends EnableConfig {
}
