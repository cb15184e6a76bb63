/*
 * Callback that is told which block action completed once the server reports success.
 */
package app.block.dialog;

public interface BlockActionCallback {
    void onActionSelected(BlockAction action);
}
