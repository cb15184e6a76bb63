/*
 * Pairs an integer type with a pattern string from JSON. A missing pattern stays empty rather than
 * null, and a missing type stays 0.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class PatternRule {

    @SerializedName("type")
    private int type;

    @SerializedName("pattern")
    private String pattern = "";

    public final String getPattern() {
        return this.pattern;
    }

    public final int getType() {
        return this.type;
    }

    public PatternRule() {
    }
}
