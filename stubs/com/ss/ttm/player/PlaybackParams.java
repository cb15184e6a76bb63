// Stands in for the maker's video engine SDK (com.ss.ttm.player), which no registry serves and which
// decodes with native code: playback speed and pitch.
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1f;
    private float pitch = 1f;

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }

    public PlaybackParams setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public float getPitch() {
        return pitch;
    }
}
