/*
 * Receives a single boolean outcome, such as whether notifications are enabled.
 */
package app.consent.ui;

public interface PermissionResultCallback {
    void onResult(boolean isGranted);
}
