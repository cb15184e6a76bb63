/*
 * Two constants that distinguish comment entries from reply entries.
 */
package app.social.comment.model2;

public enum CommentType {
    TYPE_COMMENT,
    TYPE_REPLY
}
