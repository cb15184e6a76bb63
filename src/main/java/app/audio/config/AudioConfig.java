/*
 * Holds the audio settings for one play as a Gson-mapped bean: speed, tone id, recommended tone
 * id, a live flag, a tone-change flag and a position. Setters fill it, and the speed is read back
 * through three getters (getSpeed, getPlaySpeed and getConfigType), which all return the same
 * field. Both tone ids start at -1 until a value is set.
 */
package app.audio.config;

import com.google.gson.annotations.SerializedName;

public final class AudioConfig {
    /**
     * Each SerializedName key is the JSON name Gson maps. The Java field can be renamed freely,
     * but changing a key stops stored or received JSON from filling that field.
     */
    @SerializedName("book_recommend_toneId")
    private int bookRecommendToneId = -1;
    @SerializedName("has_tone_change")
    private boolean hasToneChange;
    @SerializedName("is_live_audio")
    private boolean isLiveAudio;
    @SerializedName("speed")
    private int speed;
    @SerializedName("toneId")
    private int toneId = -1;
    /** The list's stored buffered position, as the audio service reports it. */
    @SerializedName("position")
    private int position;

    public final int getPosition() {
        return position;
    }

    public final void setBookRecommendToneId(int bookRecommendToneId) {
        this.bookRecommendToneId = bookRecommendToneId;
    }

    public final void setHasToneChange(boolean hasToneChange) {
        this.hasToneChange = hasToneChange;
    }

    public final void setLiveAudio(boolean liveAudio) {
        this.isLiveAudio = liveAudio;
    }

    /** The play setting the player is started with (AudioSourceHolder.configType): the speed. */
    public final int getConfigType() {
        return this.speed;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void setToneId(int toneId) {
        this.toneId = toneId;
    }

    public final int getBookRecommendToneId() {
        return this.bookRecommendToneId;
    }

    public final boolean getHasToneChange() {
        return this.hasToneChange;
    }

    public final int getSpeed() {
        return this.speed;
    }

    /** The speed under the name the book play strategy reads it by. */
    public final int getPlaySpeed() {
        return this.speed;
    }

    public final int getToneId() {
        return this.toneId;
    }

    public final boolean isLiveAudio() {
        return this.isLiveAudio;
    }

    @Override
    public String toString() {
        // The position field is not printed.
        return "AudioConfig(speed=" + this.speed + ", toneId=" + this.toneId + ", bookRecommendToneId=" + this.bookRecommendToneId + ", isLiveAudio=" + this.isLiveAudio + ", hasToneChange=" + this.hasToneChange + ")";
    }
}
