/*
 * Remote "enable" flag defaulting to false, with no accessor.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableModel {

    @SerializedName("enable")
    private final boolean enable = false;

}
