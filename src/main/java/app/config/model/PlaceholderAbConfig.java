/*
 * EnableConfig subclass that adds nothing; its constructor only calls the superclass constructor.
 */
package app.config.model;

import app.config4.EnableConfig;

public final class PlaceholderAbConfig extends EnableConfig {

    public PlaceholderAbConfig() {
        super();
    }
}
