/*
 * Mutable holder of four public int fields, each starting at zero.
 */
package app.share.model;

public final class ReadingStats {
    public int rangeEnd;
    public int rangeStart;
    public int stepSize;
    public int extraCount;
}
