/*
 * Holds a string list under the list key, null as constructed.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StringListConfig {
    @SerializedName("list")
    private final List<String> entries = null;
}
