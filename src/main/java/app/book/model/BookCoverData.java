/*
 * Value object describing a book's cover for display, with equality looser than field-by-field.
 * Cover URLs match when their paths match, and TTS availability matters only as
 * disabled-for-region or not. hashCode is built from the same reduced parts, so objects that
 * compare equal hash alike.
 */
package app.book.model;

import android.net.Uri;

import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.TtsAvailability;

import kotlin.jvm.internal.Intrinsics;

public final class BookCoverData
        extends SerializableBase {
    public String bookId;
    public String bookCoverUrl;
    public boolean isLiveAudio;
    public TtsAvailability ttsAvailability;

    @Override
    public boolean equals(Object other) {
        // Any other type falls back to the equals of SerializableBase, which does not override it,
        // so that comparison is by identity.
        if (other instanceof BookCoverData) {
            boolean result;
            // result becomes true only through the break after all three checks pass; any failed
            // check falls out to false.
            sameData:
            {
                boolean areEqual;
                if (Intrinsics.areEqual(this.bookId, ((BookCoverData) other).bookId)) {
                    if (Intrinsics.areEqual(this.bookCoverUrl, ((BookCoverData) other).bookCoverUrl)) {
                        areEqual = true;
                    } else {
                        // Cover URLs that differ only outside the path count as the same cover
                        String url;
                        String otherUrl;
                        // Example: two URLs with different hosts or query strings but the same
                        // path /c/1.jpg compare equal. If either URL is null they differ, while
                        // two null URLs already matched above.
                        result = (url = this.bookCoverUrl) != null && (otherUrl = ((BookCoverData) other).bookCoverUrl) != null && Intrinsics.areEqual(Uri.parse(url).getPath(), Uri.parse(otherUrl).getPath());
                        areEqual = result;
                    }

                    if (areEqual && this.isLiveAudio == ((BookCoverData) other).isLiveAudio) {
                        areEqual = true;
                    } else {
                        areEqual = false;
                    }

                    if (areEqual) {
                        TtsAvailability otherTts = ((BookCoverData) other).ttsAvailability;
                        // A null availability counts the same as any value other than
                        // RegionDisabled.
                        if ((this.ttsAvailability == TtsAvailability.RegionDisabled && otherTts == TtsAvailability.RegionDisabled) || (this.ttsAvailability != TtsAvailability.RegionDisabled && otherTts != TtsAvailability.RegionDisabled)) {
                            areEqual = true;
                        } else {
                            areEqual = false;
                        }

                        if (areEqual) {
                            result = true;
                            break sameData;
                        }
                    }
                }

                result = false;
            }

            return result;
        } else {
            return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        // Joins the id, the URL path, the live flag and the disabled test into one string and
        // hashes it; a null URL or path adds the text null.
        return (this.bookId + (this.bookCoverUrl != null ? Uri.parse(this.bookCoverUrl).getPath() : null) + this.isLiveAudio + (this.ttsAvailability == TtsAvailability.RegionDisabled)).hashCode();
    }

    @Override
    public String toString() {
        return AppUtils.newBuilderWithText("BookCoverData(bookId=").append(this.bookId).append(", bookCoverUrl=").append(this.bookCoverUrl).append(", isLiveAudio=").append(this.isLiveAudio).append(", ttsAvailability=").append(this.ttsAvailability).append(')').toString();
    }

    /**
     * bookId and bookCoverUrl are null-checked; ttsAvailability may be null.
     */
    public BookCoverData(String bookId, String bookCoverUrl, boolean isLiveAudio, TtsAvailability ttsAvailability) {
        super();
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookCoverUrl, "bookCoverUrl");
        this.bookId = bookId;
        this.bookCoverUrl = bookCoverUrl;
        this.isLiveAudio = isLiveAudio;
        this.ttsAvailability = ttsAvailability;
    }
}
