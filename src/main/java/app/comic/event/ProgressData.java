/*
 * Tracks reading progress as a chapter id and a page index, both changeable through setters or the
 * public fields. setChapterId rejects null in the same way the constructor does.
 */
package app.comic.event;

import app.util2.AppUtils;

public class ProgressData {
    public ProgressData(String chapterId, int pageIndex) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        this.chapterId = chapterId;
        this.pageIndex = pageIndex;
    }

    public String chapterId;
    public int pageIndex;
    /**
     * Nothing in this class sets it, so it stays false unless written from outside, and toString
     * leaves it out.
     */
    public boolean completed;

    public final void setChapterId(String chapterId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterId, "<set-?>");
        this.chapterId = chapterId;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public String toString() {
        StringBuilder localBuilder = AppUtils.newBuilderWithText("ProgressData(id='");
        StringBuilder text = localBuilder.append(this.chapterId).append("', pageIndex=");
        // buildIntChar appends pageIndex followed by the closing parenthesis.
        return AppUtils.buildIntChar(text, this.pageIndex, ')');
    }

}
