/*
 * Holds TTS feedback settings from Gson: a reason count defaulting to 3 and a premium entry flag
 * defaulting to 0. The static instance starts null.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class TtsFeedbackConfig {
    public static TtsFeedbackConfig instance;
    @SerializedName("tts_feedback_reason_cnt")
    private int ttsFeedbackReasonCount = 3;
    @SerializedName("premium_entry_visible")
    private int premiumEntryVisible;

    public final int getTtsFeedbackReasonCount() {
        return this.ttsFeedbackReasonCount;
    }

}
