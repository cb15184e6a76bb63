package com.belnevio.read.component.shortvideo.impl.abtest;

/**
 * Settings of the immersive mode of the series player page; all off by default.
 */
public final class ImmersiveConfig {
    public static boolean hideTitle = false;
    public static boolean titleAnimDisabled = false;
    public static boolean autoEnter = false;

    public static final boolean isHideTitleEnabled() {
        return hideTitle;
    }

    public static final boolean isTitleAnimDisabled() {
        return titleAnimDisabled;
    }

    public static final boolean isAutoEnterEnabled() {
        return autoEnter;
    }
}
