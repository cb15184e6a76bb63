/*
 * Mutable holder of an index, a timestamp and a video id. It is built from a bit mask that chooses
 * which arguments fall back to defaults. getVideoPos, getVidPos and getUploadVid and their setters
 * map onto those three fields.
 */
package app.series.videomodel;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTicket {
    public int index;
    public long timestamp;
    public String videoId;

    public VideoTicket(int index, long timestamp, String vid, int mask) {
        // Each set bit of mask replaces the matching argument with its default value.
        index = (mask & 1) != 0 ? -1 : index;
        timestamp = (mask & 2) != 0 ? -1L : timestamp;
        vid = (mask & 4) != 0 ? "" : vid;
        // Runs after defaulting, so a null vid is accepted only when mask has bit value 4; for
        // example, mask 5 yields index -1 and vid "" while keeping the given timestamp.
        Intrinsics.checkNotNullParameter(vid, "vid");
        this.index = index;
        this.timestamp = timestamp;
        this.videoId = vid;
    }
    /** All defaults: no forced index, position or vid. */
    public VideoTicket() {
        this(0, 0L, null, 7);
    }

    public int getVideoPos() {
        return index;
    }

    public void setVideoPos(int videoPos) {
        this.index = videoPos;
    }

    public long getVidPos() {
        return timestamp;
    }

    public void setVidPos(long vidPos) {
        this.timestamp = vidPos;
    }

    public String getUploadVid() {
        return videoId;
    }

    public void setUploadVid(String uploadVid) {
        this.videoId = uploadVid;
    }
}
