/*
 * An immutable message carrying a book id and a playback progress value, compared by value.
 */
package app.audio.model;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSeekEvent {
    public final String bookId;
    public final int progress;

    public AudioSeekEvent(String bookId, int progress) {
        super();
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookId = bookId;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioSeekEvent)) {
            return false;
        }

        AudioSeekEvent otherEvent = (AudioSeekEvent)other;
        if (!Intrinsics.areEqual(bookId, otherEvent.bookId)) {
            return false;
        }
        return progress == otherEvent.progress;
    }

    @Override
    public int hashCode() {
        // Combines both fields the way equals compares them, so equal events hash alike. Example:
        // the same bookId with progress 10 and with progress 11 gives hashes that differ by one.
        return (bookId.hashCode() * 31) + progress;
    }

    @Override
    public String toString() {
        return AppUtils.buildIntChar(AppUtils.newBuilderWithText("AudioSeekEvent(bookId=").append(bookId).append(", progress="), progress, ')');
    }
}
