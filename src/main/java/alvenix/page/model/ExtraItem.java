/*
 * Holds a Gson-mapped type and value; TaskInfo2 reads one from action.
 */
package alvenix.page.model;

import com.google.gson.annotations.SerializedName;

public final class ExtraItem {
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;
}
