/*
 * A value type without fields. equals returns true for any VideoModelWrapper, hashCode always
 * returns 0 and toString returns fixed text. As a result, all instances are interchangeable as map
 * keys and set members.
 */
package app.shortvideo.prefetch;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * 视频模型包装类。
 */
public final class VideoModelWrapper {

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof VideoModelWrapper)) {
            return false;
        }

        Objects.requireNonNull((VideoModelWrapper) obj);
        if(!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }

        if(!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "VideoModelWrapper(videoModelInfo=null, videoPrefetch=null)";
    }
}
