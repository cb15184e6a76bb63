/*
 * Gson-serialized record of question showings: an answer count, a set of shown books and the
 * showing date as a yyyy-MM-dd string. daysSinceShow measures from that date to now.
 */
package app.reader.chapterquestion;

import app.settings.ssconfig.AppUtilsKt;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ShowRecord {

    @SerializedName("answer_count")
    private int answerCount;

    /**
     * The LinkedHashSet keeps entries unique and in insertion order; getShowBookList returns this
     * same set, so callers add to it directly.
     */
    @SerializedName("show_book_list")
    private final Set<String> showBookList = new LinkedHashSet<>();

    /**
     * Defaults to the creation day; Gson uses the no-argument constructor, so JSON without
     * show_date keeps this default.
     */
    @SerializedName("show_date")
    private String showDate = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd");

    /**
     * These static accessors read and write the private fields directly, matching the instance
     * getters and setters below.
     */
    public static final int access$getAnswerCount$p(ShowRecord showRecord) {
        return showRecord.answerCount;
    }

    public static final Set access$getShowBookList$p(ShowRecord showRecord) {
        return showRecord.showBookList;
    }

    public static final String access$getShowDate$p(ShowRecord showRecord) {
        return showRecord.showDate;
    }

    public static final void access$setAnswerCount$p(ShowRecord showRecord, int answerCount) {
        showRecord.answerCount = answerCount;
    }

    public static final void access$setShowDate$p(ShowRecord showRecord, String showDate) {
        showRecord.showDate = showDate;
    }

    public final int getAnswerCount() {
        return answerCount;
    }

    public final void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public final Set<String> getShowBookList() {
        return showBookList;
    }

    public final String getShowDate() {
        return showDate;
    }

    public final void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    /**
     * Parses showDate with the same yyyy-MM-dd pattern and hands its millis and the current time
     * to daysBetween.
     */
    public final int daysSinceShow() {
        return AppUtilsKt.daysBetween(AppUtilsKt.parseDateMillis(showDate, "yyyy-MM-dd"), System.currentTimeMillis());
    }
}
