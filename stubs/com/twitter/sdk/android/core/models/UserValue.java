// Stands in for Twitter Kit's com.twitter.sdk.android.core.models.UserValue (not served by any
// registry): a user id among a card's values.
package com.twitter.sdk.android.core.models;

public class UserValue {
    public final String idStr;

    public UserValue(String idStr) {
        this.idStr = idStr;
    }
}
