package share.api.callback;

import share.api.model.ShareContent2;

/**
 * Hears the steps of one share: the content ready to go, and the answer to a permission request
 * (onComplete grants, onError denies).
 */
public abstract class ShareResultCallback {
    public void onResult(ShareContent2 content) {
    }

    public void onGranted() {
    }

    public void onDenied(String message) {
    }

    public void onComplete() {
        onGranted();
    }

    public void onError(String message) {
        onDenied(message);
    }
}
