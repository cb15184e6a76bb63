/*
 * Enumerates ad placements, each with an integer value, a report position code and a backend id
 * string. All three values can be changed through public setters. Because each enum constant is a
 * single shared instance, such a change is seen by every user of that constant for the rest of the
 * process.
 */
package app.ad.position;

import kotlin.jvm.internal.Intrinsics;

public enum AdPosition {
    /**
     * Neither report positions nor backend ids are unique: CHAPTER_ENDING and BANNER_REWARD_AD
     * share the backend id after_chapter_reward, and four constants share report position 430, so
     * neither value identifies a single constant.
     */
    CHAPTER_LOCK(0, "406", "lock_chapter"),
    BOTTOM_BANNER(1, "409", "bottom_banner"),
    CHAPTER_ENDING(2, "403", "after_chapter_reward"),
    BANNER_REWARD_AD(3, "407", "after_chapter_reward"),
    CHAPTER_BEGIN(4, "401", "before_chapter"),
    CHAPTER_INSIDE(5, "402", "inside_chapter"),
    APP_LAUNCH(6, "404", "app_launch"),
    HUB_CHAPTER_BEGIN(7, "401", "before_chapter_hub"),
    HUB_CHAPTER_INSIDE(8, "402", "inside_chapter_hub"),
    BOOK_DOWNLOAD(9, "408", "book_download_reward"),
    HUB_BOTTOM_BANNER(10, "409", "bottom_banner_hub"),
    CHAPTER_INSIDE_REWARD(11, "412", "inside_chapter_reward"),
    HUB_BENEFIT_PAGE_BOX_REWARD(12, "421", "HUB_BENEFIT_PAGE_BOX_REWARD"),
    HUB_BENEFIT_PAGE_COIN_TASK_REWARD(13, "420", "HUB_BENEFIT_PAGE_COIN_TASK_REWARD"),
    HUB_CHAPTER_ENDING_REWARD(14, "403", "after_chapter_reward_hub"),
    HUB_CHAPTER_LOCK(15, "406", "lock_chapter_hub"),
    HUB_BOOK_SHELF_BANNER(16, "430", "book_shelf_banner_hub"),
    HUB_BOOK_HISTORY_BANNER(17, "430", "read_history_banner_hub"),
    HUB_SIGN_IN_COIN_TASK_REWARD(18, "422", "HUB_SIGN_IN_COIN_TASK_REWARD"),
    HUB_CORE_TASK_REWARD(19, "421", "HUB_CORE_TASK_REWARD"),
    HUB_CHAPTER_END_COIN_REWARD(20, "410", "HUB_CHAPTER_END_COIN_REWARD"),
    HUB_GOLD_COIN_RAIN_REWARD(21, "426", "HUB_GOLD_COIN_RAIN_REWARD"),
    BOOK_SHELF_BANNER(22, "430", "book_shelf_banner"),
    BOOK_HISTORY_BANNER(23, "430", "read_history_banner"),
    MAX_CHAPTER_BEGIN(24, "401", "before_chapter_max"),
    MAX_BENEFIT_PAGE_BOX_REWARD(25, "421", "MAX_BENEFIT_PAGE_BOX_REWARD"),
    MAX_BOTTOM_BANNER(26, "409", "bottom_banner_max"),
    MAX_SIGN_IN_COIN_TASK_REWARD(27, "422", "MAX_SIGN_IN_COIN_TASK_REWARD"),
    MAX_CHAPTER_LOCK(28, "406", "lock_chapter_max"),
    MAX_CHAPTER_INSIDE(29, "402", "inside_chapter_max"),
    MAX_READER_EXIT(30, "428", "vip_reward_max"),
    INSIDE_CHAPTER_WEBADS(31, "433", "inside_chapter_webads"),
    BEFORE_CHAPTER_WEBADS(32, "434", "before_chapter_webads"),
    /**
     * Breaks the sequence with value 199 instead of 33, and its report position is the literal
     * UNDEFINE rather than a numeric code.
     */
    UG_COMMON_REWARD_AD(199, "UNDEFINE", "UG_COMMON_REWARD_AD");


    /**
     * Not final, so setValue can change it after the class loads; nothing here keeps values unique
     * once it has been changed.
     */
    private int value;
    private String reportPosition;
    private String backendId;

    /**
     * Runs once per constant when the enum class loads; after that, only the setters below change
     * these fields.
     */
    AdPosition(int value, String reportPosition, String backendId) {
        this.value = value;
        this.reportPosition = reportPosition;
        this.backendId = backendId;
    }

    public final String getBackendId() {
        return this.backendId;
    }

    public final String getReportPosition() {
        return this.reportPosition;
    }


    public final int getValue() {
        return this.value;
    }

    /**
     * Replaces the backend id for this constant everywhere it is used; a null argument throws from
     * the Kotlin null check.
     */
    public final void setBackendId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.backendId = str;
    }

    /**
     * Replaces the report position for this constant everywhere it is used; a null argument throws
     * from the Kotlin null check.
     */
    public final void setReportPosition(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.reportPosition = str;
    }


    /**
     * Unlike the two string setters, this accepts any int without a check.
     */
    public final void setValue(int i) {
        this.value = i;
    }

}
