/*
 * Empty final subclass that adds no members or behaviour to EnableConfig.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class AbConfigExtension extends EnableConfig {

}
