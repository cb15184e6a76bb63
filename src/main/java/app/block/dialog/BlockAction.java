/*
 * Two actions a user can pick in the block dialog: block or unblock another user.
 */
package app.block.dialog;

public enum BlockAction {
    BLOCK,
    UNBLOCK
}
