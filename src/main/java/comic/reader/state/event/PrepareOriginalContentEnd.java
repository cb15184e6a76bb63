/*
 * Holds the comic session, chapter id and result for a finished original-content preparation. Only
 * chapterId is required at construction. The other two start out null and are filled through
 * setters. Equality and hash cover all three fields in order.
 */
package comic.reader.state.event;

import app.comic.event.ComicSession;
import comic.model.extra.Result;

import kotlin.jvm.internal.Intrinsics;

public final class PrepareOriginalContentEnd {
    public ComicSession comic;
    public String chapterId;
    public Result result;

    // only chapterId is stored; comic and result start out null
    public PrepareOriginalContentEnd(ComicSession comic, String chapterId, Result result) {
        // Passing a null chapterId throws here. The comic and result arguments are checked by
        // nothing and then ignored.
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        this.comic = null;
        this.chapterId = chapterId;
        this.result = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrepareOriginalContentEnd)) {
            return false;
        } else {
            PrepareOriginalContentEnd that = (PrepareOriginalContentEnd) other;
            if (!Intrinsics.areEqual(this.comic, that.comic)) {
                return false;
            } else if (!Intrinsics.areEqual(this.chapterId, that.chapterId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        ComicSession comic = this.comic;
        int resultHash = 0;
        int hash;
        if (comic == null) {
            hash = 0;
        } else {
            hash = comic.hashCode();
        }

        // The hash is built in order: comic, then chapterId, then result. For example, with a null
        // comic, a chapterId hash of c and a null result, it is (0 * 31 + c) * 31 + 0 = 31 * c.
        hash = hash * 31 + this.chapterId.hashCode();
        Result result = this.result;
        if (result != null) {
            resultHash = result.hashCode();
        }

        // A null result contributes 0. Overflow wraps.
        return hash * 31 + resultHash;
    }

    @Override
    public String toString() {
        return "PrepareOriginalContentEnd(comic=" + this.comic + ", chapterId=" + this.chapterId + ", result=" + this.result + ")";
    }

    public void setComic(ComicSession comic) {
        this.comic = comic;
    }

    /**
     * No null check here. hashCode needs chapterId to be non-null.
     */
    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Changing any field changes equals and hashCode for this instance.
     */
    public void setResult(Result result) {
        this.result = result;
    }
}
