/*
 * Maps Gson settings for an in-chapter interstitial: an enable flag, an insert style string,
 * whether to move the insert page and how far, and a cap on prompt shows before chapters. Most
 * defaults are not zero: style "A", move on, page 4 and cap 10, with enable false. equals checks
 * all five fields, and hashCode combines them in the same order, so equal models hash alike.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterInsideInterstitialModel {
    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("insert_style")
    private final String insertStyle;
    @SerializedName("is_move_insert_page")
    private final boolean isMoveInsertPage;
    @SerializedName("move_insert_page")
    private final int moveInsertPage;
    @SerializedName("before_chapter_ad_prompt_show_max_times")
    private final int beforeChapterAdPromptShowMaxTimes;

    public ChapterInsideInterstitialModel(){
        // The check runs on a constant and cannot fail; it keeps insertStyle not null, which
        // hashCode depends on because it calls insertStyle.hashCode() directly.
        Intrinsics.checkNotNullParameter("A", "insertStyle");
        this.enable = false;
        this.insertStyle = "A";
        this.isMoveInsertPage = true;
        this.moveInsertPage = 4;
        this.beforeChapterAdPromptShowMaxTimes = 10;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChapterInsideInterstitialModel)) {
            return false;
        }

        ChapterInsideInterstitialModel that = (ChapterInsideInterstitialModel) o;

        if (this.enable != that.enable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.insertStyle, that.insertStyle)) {
            return false;
        }
        if (this.isMoveInsertPage != that.isMoveInsertPage) {
            return false;
        }
        if (this.moveInsertPage != that.moveInsertPage) {
            return false;
        }
        if (this.beforeChapterAdPromptShowMaxTimes != that.beforeChapterAdPromptShowMaxTimes) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int enableInt = this.enable ? 1 : 0;
        int moveInsertInt = this.isMoveInsertPage ? 1 : 0;

        // The defaults trace as 0*31 + "A".hashCode() (65) = 65, then 65*31+1 = 2016, 2016*31+4 =
        // 62500 and 62500*31+10 = 1937510.
        int result = (enableInt * 31);
        result += this.insertStyle.hashCode();
        result *= 31;
        result += moveInsertInt;
        result *= 31;
        result += this.moveInsertPage;

        result *= 31;
        result += this.beforeChapterAdPromptShowMaxTimes;

        return result;
    }

    @Override
    public String toString() {
        // The cap is printed under the label maxTipShowCnt rather than its JSON key, and it goes
        // to buildIntChar with ')' instead of the chain.
        return AppUtils.buildIntChar(
                AppUtils.newBuilderWithText("ChapterInsideInterstitialModel(enable=")
                        .append(this.enable)
                        .append(", insertStyle=")
                        .append(this.insertStyle)

                        .append(", isMoveInsertPage=")
                        .append(this.isMoveInsertPage)
                        .append(", moveInsertPage=")
                        .append(this.moveInsertPage)
                        .append(", maxTipShowCnt="),
                this.beforeChapterAdPromptShowMaxTimes,
                ')'
        );
    }
}
