/*
 * Pairs a VideoModel with its width, height and expire time, and adds two mutable flags, ready and
 * fromCache. Equality and hashing use only the four final fields, so two infos that differ only in
 * a flag are equal. Callers may set the flags after construction without changing the hash.
 */
package app.lorderex.layer.model;

import com.ss.ttvideoengine.model.VideoModel;

import kotlin.jvm.internal.Intrinsics;

public final class VideoModelInfo {

    public final VideoModel videoModel;

    public final int videoWidth;

    public final int videoHeight;

    public final long expireTime;

    /**
     * Mutable, and not part of equals, hashCode or toString.
     */
    public boolean ready;

    /**
     * True when this info came from the repository's cache rather than from the network.
     */
    public boolean fromCache;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoModelInfo)) return false;
        VideoModelInfo that = (VideoModelInfo) other;
        // Null-safe, so two infos with null models can still be equal.
        if (!Intrinsics.areEqual(this.videoModel, that.videoModel)) return false;
        if (this.videoWidth != that.videoWidth) return false;
        if (this.videoHeight != that.videoHeight) return false;
        if (this.expireTime != that.expireTime) return false;
        return true;
    }

    @Override
    public int hashCode() {
        VideoModel model = videoModel;
        // Example: with a null model, width 2, height 3 and expire time 0, the steps give 0, then
        // 62, then 65, then 2015. Adding Long.hashCode(0), which is 0, leaves 2015.
        int result = (model != null ? model.hashCode() : 0) * 31;
        result = (result + videoWidth) * 31;
        result += videoHeight;
        result *= 31;
        // Long.hashCode folds the 64-bit time into an int by XOR-ing its upper and lower halves.
        return ((result) + Long.hashCode(expireTime));
    }

    public VideoModelInfo(VideoModel videoModel, int videoWidth, int videoHeight, long expireTime) {
        this.videoModel = videoModel;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        VideoModel model = videoModel;
        int width = videoWidth;
        int height = videoHeight;
        long expire = expireTime;
        return "VideoModelInfo(videoModel=" + model + ", videoWidth=" + width + ", videoHeight=" + height + ", expireTime=" + expire + ")";
    }
}
