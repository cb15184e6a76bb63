/*
 * Fieldless type whose equals treats any two PanelItemClickInfo instances as equal. Its toString
 * always returns a fixed text that reports a null type and content.
 */
package app.lorderex.layer.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PanelItemClickInfo {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PanelItemClickInfo)) return false;
        Objects.requireNonNull((PanelItemClickInfo) other);
        // Both operands are the null literal, so this check never returns false.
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
        return "PanelItemClickInfo(type=null, content=null)";
    }
}
