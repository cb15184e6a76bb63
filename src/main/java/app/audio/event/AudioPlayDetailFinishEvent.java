/*
 * Immutable event naming the book and chapter a finished audio-detail play refers to, plus whether
 * the reader should jump to that chapter. The constructor rejects null ids, and toString prints
 * all three fields for logs.
 */
package app.audio.event;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayDetailFinishEvent {
    public final String bookId;
    public final String chapterId;
    public final boolean needToJumpChapter;

    /**
     * Throws on a null bookId or chapterId before any field is set, so every built event holds
     * both ids.
     */
    public AudioPlayDetailFinishEvent(String bookId, String chapterId, boolean needToJumpChapter) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.needToJumpChapter = needToJumpChapter;
    }

    /** needToJumpChapter under the name the reader menu reads it by: the reader follows the played chapter. */
    public final boolean getShouldSync() {
        return needToJumpChapter;
    }

    @Override
    public String toString() {
        StringBuilder newBuilderWithText = AppUtils.newBuilderWithText("AudioPlayDetailFinishEvent(bookId='");
        newBuilderWithText.append(this.bookId);
        newBuilderWithText.append("', chapterId='");
        newBuilderWithText.append(this.chapterId);
        newBuilderWithText.append("', isNeedToJumpChapter='");
        newBuilderWithText.append(this.needToJumpChapter);
        newBuilderWithText.append("')");
        return newBuilderWithText.toString();
    }
}
