package app.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Server setting remove_tts_guide_v420: group 1 hides the reader's audio-player guide.
 */
public final class RemoveTtsGuideV420Model {
    @SerializedName("group")
    private final int group;

    /** The default is group 0: the guide is shown. */
    public RemoveTtsGuideV420Model() {
        this.group = 0;
    }

    public final int getGroup() {
        return this.group;
    }
}
