/*
 * Holds one JSON-mapped A/B group number that is 0 unless set; getGroup and getAbGroup return the
 * same field.
 */
package app.config.model;

public final class AbGroupConfig {
    @com.google.gson.annotations.SerializedName("abGroup")
    private final int abGroup;

    public AbGroupConfig() {
        this.abGroup = 0;
    }

    public AbGroupConfig(int abGroup, int mask) {
        // Bit 1 of mask forces 0: (3, 0) stores 3, and (3, 1) stores 0.
        abGroup = (mask & 1) != 0 ? 0 : abGroup;
        this.abGroup = abGroup;
    }

    public final int getAbGroup() {
        return this.abGroup;
    }

    /** getAbGroup under the name the reader menu calls it by. */
    public final int getGroup() {
        return getAbGroup();
    }
}
