/*
 * Declares no members; all state and behavior come from EnableConfig.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class ReaderAdConfig extends EnableConfig {
}
