package app.permission;

/**
 * Told how a runtime permission request ended. The names under which callers listen are one
 * callback: override any one of a granted method and any one of a denied method.
 */
public abstract class PermissionCallback {
    /** Every permission asked for was granted. */
    public void onGranted() {
        onPermissionGranted();
    }

    public void onPermissionGranted() {
        onComplete();
    }

    public void onComplete() {
    }

    /** permission was refused (the first refused one when several were asked for). */
    public void onDenied(String permission) {
        onPermissionDenied(permission);
    }

    public void onPermissionDenied(String permission) {
        onError(permission);
    }

    public void onError(String message) {
    }
}
