/*
 * Immutable value describing one video to prefetch: its series, video id, start position and
 * entrance. equals, hashCode and toString cover all four fields.
 */
package app.shortvideo.prefetch;

import kotlin.jvm.internal.Intrinsics;

/**
 * 预加载视频模型所需的剧集信息。
 */
public final class VideoPrefetchData {
    /**
     * 短剧seriesId
     */
    public final String seriesId;
    /**
     * 预加载的视频id
     */
    public final String prefetchVid;
    /**
     * 预加载视频的起始播放位置
     */
    public final long prefetchCurrentPlayPosition;
    /**
     * 进入观看的来源
     */
    public final int entrance;

    public VideoPrefetchData(String seriesId, String prefetchVid, long prefetchCurrentPlayPosition, int entrance) {
        // seriesId and prefetchVid must be non-null; a null argument makes the Kotlin check throw
        // before any field is set.
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(prefetchVid, "prefetchVid");
        // The seriesId argument is stored as given.
        this.seriesId = seriesId;
        this.prefetchVid = prefetchVid;
        this.prefetchCurrentPlayPosition = prefetchCurrentPlayPosition;
        this.entrance = entrance;
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof VideoPrefetchData)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.seriesId, ((VideoPrefetchData)obj).seriesId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.prefetchVid, ((VideoPrefetchData)obj).prefetchVid)) {
            return false;
        }

        if(this.prefetchCurrentPlayPosition != ((VideoPrefetchData)obj).prefetchCurrentPlayPosition) {
            return false;
        }

        if(this.entrance != ((VideoPrefetchData)obj).entrance) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, matching equals, and
        // Long.hashCode folds the position's high and low 32 bits together. Example: two instances
        // that differ only in entrance, 0 versus 1, hash exactly one apart.
        return ((this.seriesId.hashCode() * 0x1F + this.prefetchVid.hashCode()) * 0x1F + Long.hashCode(this.prefetchCurrentPlayPosition)) * 0x1F + this.entrance;
    }

    public final String toString() {
        return "VideoPrefetchData(seriesId=" + this.seriesId + ", prefetchVid=" + this.prefetchVid + ", prefetchCurrentPlayPosition=" + this.prefetchCurrentPlayPosition + ", entrance=" + this.entrance + ")";
    }
}
