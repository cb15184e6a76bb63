/*
 * Holds the integer resource id of one color, audio_speed_dot_selector_normal.
 */
package com.fenrivel.novel.feature.audio;

public final class R$color {
    public static final int audio_speed_dot_selector_normal = 2114060288;

    private R$color() {
    }
}
