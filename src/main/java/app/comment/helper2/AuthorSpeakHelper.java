/*
 * Holds, for one book, the author interaction comments loaded per chapter id. The loader fills the
 * map, and the comment helper adds one to a chapter's count when that chapter has an entry.
 */
package app.comment.helper2;

import app.social.authorspeak.model.AuthorInteractCommentModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthorSpeakHelper {
    public final String bookId;
    public final Map<String, AuthorInteractCommentModel> chapters;
    /** The same map under the name the comment helper reads it by. */
    public final Map<String, AuthorInteractCommentModel> topicMap;

    public AuthorSpeakHelper(String str) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        this.bookId = str;
        // A LinkedHashMap keeps chapters in the order they were first stored.
        this.chapters = new LinkedHashMap();
        this.topicMap = this.chapters;
    }
}
