/*
 * Empty final subclass of EnableConfig that adds no fields or behaviour.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class AbConfigBaseC extends EnableConfig {
}
