/*
 * Fieldless type whose equals treats any two SeriesHighlightInfo instances as equal. Its toString
 * returns fixed text under the SeriesIdWithHighlightModel name, reporting null fields and entrance
 * 0.
 */
package app.lorderex.layer.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesHighlightInfo {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesHighlightInfo)) return false;
        Objects.requireNonNull((SeriesHighlightInfo) other);
        // Both checks compare null with null, so neither returns false.
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        return true;
    }

    // 调用即抛出 NullPointerException
    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "SeriesIdWithHighlightModel(seriesId=null, highlightModel=null, entrance=0)";
    }
}
