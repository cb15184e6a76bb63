/*
 * Immutable value holding a chapter id and its comment count. Equality and hashing use both
 * fields, and getCount returns the same value as commentCount.
 */
package app.comment.model;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CommentCountEvent {
    public final String chapterId;
    public final long commentCount;

    /** commentCount under the name the reader menu reads it by. */
    public long getCount() {
        return commentCount;
    }

    public CommentCountEvent(String chapterId, long commentCount) {
        this.chapterId = chapterId;
        this.commentCount = commentCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommentCountEvent)) {
            return false;
        }
        CommentCountEvent commentCountEvent = (CommentCountEvent) other;
        // Intrinsics.areEqual compares the chapter ids without throwing when either is null. Two
        // events are equal only if both the id and the count match.
        return Intrinsics.areEqual(this.chapterId, commentCountEvent.chapterId) && this.commentCount == commentCountEvent.commentCount;
    }

    @Override
    public int hashCode() {
        // The hash combines the id hash times 31 with the count's hash. Unlike equals, it
        // dereferences chapterId directly.
        int hashCode = this.chapterId.hashCode() * 31;
        return Long.hashCode(this.commentCount) + hashCode;
    }

    @Override
    public String toString() {
        // The output takes the form CommentCountEvent(chapterId=..., commentCount=...), the same
        // shape as a Kotlin data class string.
        StringBuilder builder = AppUtils.newBuilderWithText("CommentCountEvent(chapterId=").append(this.chapterId).append(", commentCount=");
        return AppUtils.appendAndToString(builder, this.commentCount, ')');
    }
}
