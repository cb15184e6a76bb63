/*
 * Holds one Gson-read enable flag with value equality: equals and hashCode look only at enable,
 * and toString prints it.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ChapterBeforeAdFreqOptModel {

    @SerializedName("enable")
    private final boolean enable;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterBeforeAdFreqOptModel)) {
            return false;
        }
        return this.enable == ((ChapterBeforeAdFreqOptModel) obj).enable;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal objects hash alike.
        boolean enabled = this.enable;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChapterBeforeAdFreqOptModel(enable=");
        sb.append(this.enable);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Starts false. Gson replaces the value when the JSON has an enable key.
     */
    public ChapterBeforeAdFreqOptModel() {
        this.enable = false;
    }
}
