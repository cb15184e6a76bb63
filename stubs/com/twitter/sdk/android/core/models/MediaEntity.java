// Stands in for Twitter Kit's com.twitter.sdk.android.core.models.MediaEntity (not served by any
// registry): a photo, video or gif attached to a tweet.
package com.twitter.sdk.android.core.models;

public class MediaEntity {
    public final String mediaUrlHttps;
    public final String type;
    public final VideoInfo videoInfo;

    public MediaEntity(String mediaUrlHttps, String type, VideoInfo videoInfo) {
        this.mediaUrlHttps = mediaUrlHttps;
        this.type = type;
        this.videoInfo = videoInfo;
    }
}
