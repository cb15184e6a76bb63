/*
 * Holds the chapter on screen and its neighbours before and after it. The current chapter is
 * required and fixed, while the previous and next chapters may be null and can be reassigned.
 * Equality and hashing use all three, each compared by chapter id.
 */
package app.comic.event;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ViewChapters {
    public final ChapterContent currentChapter;
    /**
     * These two fields feed equals and hashCode, so reassigning them changes the hash; they must
     * not change while the object is a key in a hash-based set or map.
     */
    public ChapterContent nextChapter;
    public ChapterContent preChapter;

    public ViewChapters(ChapterContent currentChapter, ChapterContent preChapter, ChapterContent nextChapter) {
        Intrinsics.checkParameterIsNotNull(currentChapter, "currentChapterContent");
        this.currentChapter = currentChapter;
        this.preChapter = preChapter;
        this.nextChapter = nextChapter;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ViewChapters) {
                ViewChapters viewChapters = (ViewChapters) other;
                if (Intrinsics.areEqual(this.currentChapter, viewChapters.currentChapter) && Intrinsics.areEqual(this.preChapter, viewChapters.preChapter) && Intrinsics.areEqual(this.nextChapter, viewChapters.nextChapter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChapterContent current = this.currentChapter;
        int i = 0;
        // The hash is (currentHash * 31 + previousHash) * 31 + nextHash, with nulls counting as 0.
        int currentHash = (current != null ? current.hashCode() : 0) * 31;
        ChapterContent previous = this.preChapter;
        int previousHash = (currentHash + (previous != null ? previous.hashCode() : 0)) * 31;
        ChapterContent next = this.nextChapter;
        if (next != null) {
            i = next.hashCode();
        }
        return previousHash + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("ViewChapters(currentChapterContent=");
        builder.append(this.currentChapter);
        builder.append(", preChapterContent=");
        builder.append(this.preChapter);
        builder.append(", nextChapterContent=");
        builder.append(this.nextChapter);
        builder.append(")");
        return builder.toString();
    }
}
