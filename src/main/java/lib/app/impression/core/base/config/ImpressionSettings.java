package lib.app.impression.core.base.config;

/**
 * The impression settings that IImpressionConfig hands out.
 */
public class ImpressionSettings {
}
