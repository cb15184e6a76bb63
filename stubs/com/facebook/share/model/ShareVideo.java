// Stands in for the Facebook SDK's video (com.facebook.share.model).
package com.facebook.share.model;

import android.net.Uri;

public final class ShareVideo {
    /**
     * No getLocalUrl returns this, unlike the SDK class.
     */
    private final Uri localUrl;

    private ShareVideo(Uri localUrl) {
        this.localUrl = localUrl;
    }

    public static final class Builder {
        private Uri localUrl;

        public Builder setLocalUrl(Uri localUrl) {
            this.localUrl = localUrl;
            return this;
        }

        public ShareVideo build() {
            return new ShareVideo(localUrl);
        }
    }
}
