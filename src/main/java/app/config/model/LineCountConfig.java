/*
 * Holds a line count that defaults to 5; bit 1 of mask replaces the argument, so (8, 1) stores 5.
 */
package app.config.model;

public final class LineCountConfig {
    @com.google.gson.annotations.SerializedName("line_count")
    private final int lineCount;

    public LineCountConfig() {
        this.lineCount = 5;
    }

    public LineCountConfig(int lineCount, int mask) {
        lineCount = (mask & 1) != 0 ? 5 : lineCount;
        this.lineCount = lineCount;
    }

    public final int getLineCount() {
        return this.lineCount;
    }
}
