/*
 * Adapts PermissionManager's callback to the share library's result callback. The error message
 * and completion are forwarded unchanged, and a null result callback turns both into no-ops.
 */
package app.share.adapter;

import app.permission.PermissionCallback;

import share.api.callback.ShareResultCallback;

public final class SharePermissionCallback extends PermissionCallback {
    public final ShareResultCallback callback;

    public SharePermissionCallback(ShareResultCallback resultCallback) {
        super();
        this.callback = resultCallback;
    }

    @Override
    public void onError(String message) {
        ShareResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onError(message);
        }
    }

    @Override
    public void onComplete() {
        ShareResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onComplete();
        }
    }
}
