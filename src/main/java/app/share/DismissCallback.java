/*
 * SharePanelCloseListener runs this right after the share panel is dismissed from its close view.
 */
package app.share;

public interface DismissCallback {
    void onDismissed();
}
