/*
 * EnableConfig subclass that adds no fields, methods or constructors.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class ExtendedBaseConfig extends EnableConfig {
}
