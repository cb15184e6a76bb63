package com.belnevio.read.component.shortvideo.impl.abtest;

/**
 * Whether the player page cancels the engine's preload tasks when it opens; off by default.
 */
public final class PreloadCancelConfig {
    public static boolean enabled = false;

    public static final boolean isEnabled() {
        return enabled;
    }
}
