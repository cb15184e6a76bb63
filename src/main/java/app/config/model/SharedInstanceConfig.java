package app.config.model;

import app.config4.EnableConfig;

public final class SharedInstanceConfig extends EnableConfig {

    /**
     * One shared instance, created when the class initializes.
     */
    public static final SharedInstanceConfig instance = new SharedInstanceConfig();
    /** The shared instance, under the name the audio preloader reads the default by. */
    public static final SharedInstanceConfig DEFAULT = instance;

}
