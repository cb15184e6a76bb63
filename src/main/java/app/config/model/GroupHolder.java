package app.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model with one private "group" integer that starts at 0 and has no accessors.
 */
public final class GroupHolder {
   @SerializedName("group")
   private int group = 0;
}
