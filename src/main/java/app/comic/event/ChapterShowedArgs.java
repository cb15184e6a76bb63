/*
 * Reports a switch from one shown chapter to another; the old chapter may be null, while the new
 * one is required. Because ChapterContent compares by id, two events are equal when their old and
 * new chapter ids match, whatever pages those chapters hold.
 */
package app.comic.event;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterShowedArgs {
    public final ChapterContent newChapter;
    public final ChapterContent oldChapter;

    public ChapterShowedArgs(ChapterContent oldChapter, ChapterContent newChapter) {
        Intrinsics.checkParameterIsNotNull(newChapter, "newChapter");
        this.oldChapter = oldChapter;
        this.newChapter = newChapter;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChapterShowedArgs) {
                ChapterShowedArgs chapterShowedArgs = (ChapterShowedArgs) other;
                if (Intrinsics.areEqual(this.oldChapter, chapterShowedArgs.oldChapter) && Intrinsics.areEqual(this.newChapter, chapterShowedArgs.newChapter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChapterContent oldContent = this.oldChapter;
        int i = 0;
        // The hash is oldHash * 31 + newHash with null counting as 0, so for a null old chapter it
        // reduces to the new chapter's id hash.
        int hashCode = (oldContent != null ? oldContent.hashCode() : 0) * 31;
        ChapterContent newContent = this.newChapter;
        if (newContent != null) {
            i = newContent.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("ChapterShowedArgs(oldChapter=");
        builder.append(this.oldChapter);
        builder.append(", newChapter=");
        builder.append(this.newChapter);
        builder.append(")");
        return builder.toString();
    }
}
