/*
 * Callback that receives the new on or off state after a toggle changes.
 */
package app.ui.callback;

public interface ToggleListener {
    void onChanged(boolean enable);
}
