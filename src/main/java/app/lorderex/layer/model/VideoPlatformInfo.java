/*
 * Mutable holder of a platform label and type, starting as an empty label and
 * VideoPlatformType.Unknown.
 */
package app.lorderex.layer.model;

import com.belnevio.read.rpc.model.VideoPlatformType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoPlatformInfo {

    public String label = "";

    public VideoPlatformType platformType = VideoPlatformType.Unknown;

    /**
     * The marker is ignored, so the fields keep their initial values.
     */
    public VideoPlatformInfo(DefaultConstructorMarker marker) {}

}
