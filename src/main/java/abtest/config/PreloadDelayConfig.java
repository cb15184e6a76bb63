package abtest.config;

/**
 * Delay in ms before the series pager swaps its preload players after a page change; 0 swaps at
 * once, ahead of the delayed play.
 */
public final class PreloadDelayConfig {
    public static int changeStatusDelay = 0;
}
