// Stands in for the maker's session token SDK's header pair (com.ss.android.token), which no
// registry serves.
package com.ss.android.token;

public class TTTokenHeader {
    private final String name;
    private final String value;

    public TTTokenHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
