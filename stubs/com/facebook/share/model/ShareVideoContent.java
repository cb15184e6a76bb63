// Stands in for the Facebook SDK's video share (com.facebook.share.model).
package com.facebook.share.model;

public final class ShareVideoContent extends ShareContent {
    /**
     * No getVideo returns this, unlike the SDK class.
     */
    private final ShareVideo video;

    private ShareVideoContent(ShareVideo video) {
        this.video = video;
    }

    public static final class Builder {
        private ShareVideo video;

        public Builder setVideo(ShareVideo video) {
            this.video = video;
            return this;
        }

        public ShareVideoContent build() {
            return new ShareVideoContent(video);
        }
    }
}
