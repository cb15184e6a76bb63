package app.comment.helper2;

import app.social.authorspeak.model.AuthorInteractCommentModel;

import z.x.c.k;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthorSpeakHelper {
    public final String bookId;
    /**
     * Author comments keyed by chapter id, in insertion order. CommentHelper counts a present
     * entry as one extra comment.
     */
    public final Map<String, AuthorInteractCommentModel> chapters;

    public AuthorSpeakHelper(String str) {
        k.g(str, "bookId");
        this.bookId = str;
        this.chapters = new LinkedHashMap();
    }
}
