/*
 * Holds the comic session and result for a finished catalog preparation. Both fields may be null,
 * and the setters change them in place without any checks.
 */
package comic.reader.state.event;

import app.comic.event.ComicSession;
import comic.model.extra.Result;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hashing are based on the comic and result fields, which start out as the values
 * passed to the constructor.
 */
public final class PrepareCatalogEnd {
    public ComicSession comic;
    public Result result;

    // the arguments are stored as the initial field values
    public PrepareCatalogEnd(ComicSession comic, Result result) {
        this.comic = comic;
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrepareCatalogEnd)) {
            return false;
        } else {
            PrepareCatalogEnd that = (PrepareCatalogEnd) other;
            if (!Intrinsics.areEqual(this.comic, that.comic)) {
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
        int comicHash;
        // A null comic hashes as 0 instead of throwing.
        if (comic == null) {
            comicHash = 0;
        } else {
            comicHash = comic.hashCode();
        }

        Result result = this.result;
        if (result != null) {
            resultHash = result.hashCode();
        }

        // For example, with a null comic and a result hash of r, the hash is 0 * 31 + r = r. Two
        // nulls give 0. Overflow wraps.
        return comicHash * 31 + resultHash;
    }

    @Override
    public String toString() {
        return "PrepareCatalogEnd(comic=" + this.comic + ", result=" + this.result + ")";
    }

    /**
     * Changing a field changes equals and hashCode, so an instance stored in a hash set should not
     * be changed.
     */
    public void setComic(ComicSession comic) {
        this.comic = comic;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
