// Stands in for Twitter Kit's com.twitter.sdk.android.core.models.Tweet (not served by any
// registry): the fields of a tweet that the app reads.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public final long id;
    public final User user;
    public final TweetEntities entities;
    public final TweetEntities extendedEntities;
    public final Tweet quotedStatus;
    public final Tweet retweetedStatus;
    public final Card card;

    public Tweet(long id, User user, TweetEntities entities, TweetEntities extendedEntities, Tweet quotedStatus,
            Tweet retweetedStatus, Card card) {
        this.id = id;
        this.user = user;
        this.entities = entities;
        this.extendedEntities = extendedEntities;
        this.quotedStatus = quotedStatus;
        this.retweetedStatus = retweetedStatus;
        this.card = card;
    }
}
