/*
 * Holds one has_audio flag that defaults to true; bit 1 of mask forces true, so false is stored
 * only when that bit is clear.
 */
package app.config.model;

public final class AudioPresenceConfig {
    @com.google.gson.annotations.SerializedName("has_audio")
    private final boolean hasAudio;

    public AudioPresenceConfig() {
        this.hasAudio = true;
    }

    public AudioPresenceConfig(boolean hasAudio, int mask) {
        hasAudio = (mask & 1) != 0 ? true : hasAudio;
        this.hasAudio = hasAudio;
    }

    public final boolean getHasAudio() {
        return this.hasAudio;
    }
}
