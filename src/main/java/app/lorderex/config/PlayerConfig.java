/*
 * Holds player settings: whether playback starts automatically, whether it starts muted, and how
 * many retries are allowed. Each bit set in mask overrides one argument with a fixed value.
 */
package app.lorderex.config;

public final class PlayerConfig {

    public boolean autoPlay;

    public boolean muted;

    public int maxRetryCount;

    public PlayerConfig(boolean autoPlay, boolean muted, int maxRetryCount, int mask) {
        // Bit 1 forces autoPlay to true, bit 2 forces muted to false, and bit 4 forces
        // maxRetryCount to 4. For example, mask 5 gives autoPlay true, maxRetryCount 4 and muted
        // as passed.
        boolean resolvedAutoPlay = (mask & 1) != 0 ? true : autoPlay;
        boolean resolvedMuted = (mask & 2) != 0 ? false : muted;
        int resolvedMaxRetryCount = (mask & 4) != 0 ? 4 : maxRetryCount;

        this.autoPlay = resolvedAutoPlay;
        this.muted = resolvedMuted;
        this.maxRetryCount = resolvedMaxRetryCount;
    }
}
