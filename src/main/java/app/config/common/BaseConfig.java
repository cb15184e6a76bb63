package app.config.common;

/**
 * The common form of an A/B config value read from settings JSON: the style the experiment
 * group selects (0, the default, when nothing is stored).
 */
public class BaseConfig {
    public int style;
}
