package app.jumper;

import app.jumper.config.JumperConfig;

/**
 * Holds the jumper config, none until one is set.
 */
public class JumperHolder {
    public static JumperConfig config;
}
