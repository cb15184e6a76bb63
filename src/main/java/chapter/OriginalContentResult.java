/*
 * Pairs a chapter's ChapterInfo2 with its unprocessed content text as a successful load result;
 * equals and hashCode cover both fields.
 */
package chapter;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OriginalContentResult extends LoadResult {

    public final ChapterInfo2 chapterInfo;

    public final String originalContent;

    /**
     * Shows only the chapter id and name and leaves out originalContent, for example
     * OriginalContentResult(chapter id='c3', chapter name='Three').
     */
    public String toString() {
        StringBuilder newBuilderWithText = AppUtils.newBuilderWithText("OriginalContentResult(chapter id='");
        newBuilderWithText.append(this.chapterInfo.chapterId);
        newBuilderWithText.append("', chapter name='");
        return AppUtils.appendAndToString(newBuilderWithText, this.chapterInfo.chapterName, "')");
    }

    /**
     * Multiplies chapterInfo's hash by 31 and adds the content's hash; after construction both
     * fields are non-null.
     */
    public int hashCode() {
        ChapterInfo2 chapterInfo = this.chapterInfo;
        int i = 0;
        int result = (chapterInfo != null ? chapterInfo.hashCode() : 0) * 31;
        String originalContent = this.originalContent;
        if (originalContent != null) {
            i = originalContent.hashCode();
        }
        return result + i;
    }

    /**
     * Matches another OriginalContentResult when both chapterInfo and originalContent compare
     * equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OriginalContentResult) {
                OriginalContentResult originalContentResult = (OriginalContentResult) obj;
                if (Intrinsics.areEqual(this.chapterInfo, originalContentResult.chapterInfo) && Intrinsics.areEqual(this.originalContent, originalContentResult.originalContent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Both arguments are required, and passing true marks the load as successful.
     */
    public OriginalContentResult(ChapterInfo2 chapterInfo, String originalContent) {
        super(true);
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        Intrinsics.checkNotNullParameter(originalContent, "originalContent");
        this.chapterInfo = chapterInfo;
        this.originalContent = originalContent;
    }
}
