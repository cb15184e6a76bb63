/*
 * A plain enum of seven named constants with no fields or methods.
 */
package app.social.comment.model2;

public enum CommentAction {
    DIGG,
    REPORT,
    EDIT_TEXT,
    REPLY,
    STAR,
    POST_DIGG,
    SEND_MSG
}
