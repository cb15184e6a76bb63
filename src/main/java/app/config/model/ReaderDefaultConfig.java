/*
 * Adds nothing to EnableConfig but gives that base a distinct type.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class ReaderDefaultConfig extends EnableConfig {
    public ReaderDefaultConfig() {
    }
}
