/*
 * Immutable record of one video in a list: its position, vid, visibility, duration in
 * milliseconds, detail URL and an optional serializable extra, fixed at construction in public
 * final fields.
 */
package video.player.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEntry {
    public final String detailUrl;

    public final int index;

    public final String indexVid;

    public final boolean visible;

    public final Serializable extra;

    public final long durationMs;

    public VideoEntry(int i, boolean flag, boolean visible, int index, String indexVid, long durationMs, String detailUrl, Serializable extra) {
        // indexVid and detailUrl go through Intrinsics.checkNotNullParameter before any field is assigned.
        Intrinsics.checkNotNullParameter(indexVid, "indexVid");
        Intrinsics.checkNotNullParameter(detailUrl, "detailUrl");
        this.visible = visible;
        this.index = index;
        this.indexVid = indexVid;
        this.durationMs = durationMs;
        this.detailUrl = detailUrl;
        // extra is stored without a null check, so it may be null, unlike indexVid and detailUrl.
        this.extra = extra;
    }
}
