// Stands in for Twitter Kit's com.twitter.sdk.android.core.models.User (not served by any
// registry): the fields the app reads of a tweet's author.
package com.twitter.sdk.android.core.models;

public class User {
    public final long id;
    public final String screenName;
    public final String profileImageUrlHttps;

    public User(long id, String screenName, String profileImageUrlHttps) {
        this.id = id;
        this.screenName = screenName;
        this.profileImageUrlHttps = profileImageUrlHttps;
    }
}
