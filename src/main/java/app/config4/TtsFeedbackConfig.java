package app.config4;

import app.json.annotation.FieldAlias;

public final class TtsFeedbackConfig {
    public static TtsFeedbackConfig instance;
    @FieldAlias("tts_feedback_reason_cnt")
    private int ttsFeedbackReasonCount = 3;
    @FieldAlias("premium_entry_visible")
    private int premiumEntryVisible;

    public final int getTtsFeedbackReasonCount() {
        return this.ttsFeedbackReasonCount;
    }

}
