// Stands in for Twitter Kit's com.twitter.sdk.android.core.models.Card (not served by any
// registry): a tweet's card, its kind by name and its values.
package com.twitter.sdk.android.core.models;

public class Card {
    public final BindingValues bindingValues;
    public final String name;

    public Card(BindingValues bindingValues, String name) {
        this.bindingValues = bindingValues;
        this.name = name;
    }
}
