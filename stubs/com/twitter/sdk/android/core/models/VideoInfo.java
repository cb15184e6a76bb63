// Stands in for Twitter Kit's com.twitter.sdk.android.core.models.VideoInfo (not served by any
// registry): a video's encodings.
package com.twitter.sdk.android.core.models;

import java.util.Collections;
import java.util.List;

public class VideoInfo {
    public final List<Variant> variants;

    public VideoInfo(List<Variant> variants) {
        // Keeps a given list as is, while Twitter Kit wraps it unmodifiable.
        this.variants = variants == null ? Collections.<Variant>emptyList() : variants;
    }

    public static class Variant {
        public final long bitrate;
        public final String contentType;
        public final String url;

        public Variant(long bitrate, String contentType, String url) {
            this.bitrate = bitrate;
            this.contentType = contentType;
            this.url = url;
        }
    }
}
