/*
 * Report source kinds, with UNKNOWN for an unspecified source.
 */
package app.block.dialog;

public enum ReportSource {
    UNKNOWN,
    COMMENT_DIGG,
    POST_DIGG,
    FOLLOW,
    BLOCK
}
