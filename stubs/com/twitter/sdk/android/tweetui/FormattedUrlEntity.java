// Stands in for Twitter Kit's com.twitter.sdk.android.tweetui.FormattedUrlEntity (not served by any
// registry): a url in a tweet's text with its start and end index there.
package com.twitter.sdk.android.tweetui;

public class FormattedUrlEntity {
    public int start;
    public int end;
    public final String displayUrl;
    public final String url;
    public final String expandedUrl;

    public FormattedUrlEntity(int start, int end, String displayUrl, String url, String expandedUrl) {
        this.start = start;
        this.end = end;
        this.displayUrl = displayUrl;
        this.url = url;
        this.expandedUrl = expandedUrl;
    }
}
