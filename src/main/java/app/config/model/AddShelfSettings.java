/*
 * A distinct type with an empty body, so everything it has is inherited from EnableConfig.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class AddShelfSettings extends EnableConfig {}
