/*
 * Immutable-style value holding one continue-reading entry: the saved book progress, chapter
 * count, genre, an update flag and a nullable filter flag. The constructor rejects a null
 * bookProgress. equals, hashCode and toString all cover the same five fields, so two models with
 * matching fields compare equal even when they are separate objects.
 */
package app.continueread.model;

import app.book.db.BookProgress;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueReadingModel {

    public final int totalChapterSize;
    /**
     * The only non-final field, so it can be flipped after construction; changing it also changes
     * equals and hashCode results.
     */
    public boolean hasUpdate;

    public final BookProgress bookProgress;
    public final int bookGenre;

    /**
     * Nullable Boolean, so null is a third state distinct from false; equals and hashCode treat
     * null separately.
     */
    public final Boolean filteredByPelneFen;

    public ContinueReadingModel(int totalChapterSize, boolean hasUpdate, BookProgress bookProgress, int bookGenre, Boolean filteredByPelneFen) {
        Intrinsics.checkNotNullParameter(bookProgress, "bookProgress");
        this.totalChapterSize = totalChapterSize;
        this.hasUpdate = hasUpdate;
        this.bookProgress = bookProgress;
        this.bookGenre = bookGenre;
        this.filteredByPelneFen = filteredByPelneFen;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueReadingModel)) {
            return false;
        }
        ContinueReadingModel continueReadingModel = (ContinueReadingModel) obj;
        // Object fields go through Intrinsics.areEqual, which accepts null on either side;
        // primitives use plain comparison.
        if (this.totalChapterSize != continueReadingModel.totalChapterSize || this.hasUpdate != continueReadingModel.hasUpdate || !Intrinsics.areEqual(this.bookProgress, continueReadingModel.bookProgress) || this.bookGenre != continueReadingModel.bookGenre || !Intrinsics.areEqual(this.filteredByPelneFen, continueReadingModel.filteredByPelneFen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field; hasUpdate counts as 1 or 0 and a
        // null filter as 0, e.g. 10 chapters with an update starts as 10*31+1 = 311.
        int result = this.totalChapterSize * 31;
        boolean update = this.hasUpdate;
        int updateHash = 0;
        if (update) {
            updateHash = 1;
        }
        int hashCode = (((result + updateHash) * 31) + this.bookProgress.hashCode()) * 31;
        int genre = this.bookGenre;
        Boolean filtered = this.filteredByPelneFen;
        return ((hashCode + genre) * 31) + (filtered == null ? 0 : filtered.hashCode());
    }

    public String toString() {
        return "ContinueReadingModel(totalChapterSize=" + this.totalChapterSize + ", hasUpdate=" + this.hasUpdate + ", bookProgress=" + this.bookProgress + ", bookGenre=" + this.bookGenre + ", filteredByPelneFen=" + this.filteredByPelneFen + ')';
    }
}
