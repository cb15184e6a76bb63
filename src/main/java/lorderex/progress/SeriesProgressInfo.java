/*
 * Value object holding a single direction flag, with equality and hashing based only on that flag.
 */
package lorderex.progress;

/**
 * 剧集进度信息，包含快进/快退状态。
 */

public final class SeriesProgressInfo {

    public final boolean isForward;

    public SeriesProgressInfo(boolean isForward) {
        this.isForward = isForward;
    }

    @Override
    public String toString() {
        return "SeriesProgressInfo(isForward=" + isForward + ")";
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The hash is 1 when forward and 0 otherwise, so equal objects always share a hash.
        if (isForward) result = 1;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesProgressInfo)) return false;
        SeriesProgressInfo that = (SeriesProgressInfo) other;
        if (this.isForward != that.isForward) return false;
        return true;
    }
}
