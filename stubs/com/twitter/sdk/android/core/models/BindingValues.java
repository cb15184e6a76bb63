// Stands in for Twitter Kit's com.twitter.sdk.android.core.models.BindingValues (not served by any
// registry): a card's values by name.
package com.twitter.sdk.android.core.models;

import java.util.Collections;
import java.util.Map;

public class BindingValues {
    private final Map<String, Object> bindings;

    public BindingValues(Map<String, Object> bindings) {
        this.bindings = bindings == null ? Collections.<String, Object>emptyMap() : bindings;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        try {
            return (T) bindings.get(key);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
