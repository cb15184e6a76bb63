package com.belnevio.read.component.shortvideo.impl.abtest;

/**
 * Whether playback resumes when coming back from the landing page; off by default.
 */
public final class LandPageResumeConfig {
    public static boolean enabled = false;

    public static final boolean isEnabled() {
        return enabled;
    }
}
