// Stands in for Twitter Kit's com.twitter.sdk.android.core.models.TweetEntities (not served by any
// registry): the media of a tweet.
package com.twitter.sdk.android.core.models;

import java.util.List;

public class TweetEntities {
    public final List<MediaEntity> media;

    public TweetEntities(List<MediaEntity> media) {
        this.media = media;
    }
}
