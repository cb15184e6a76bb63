/*
 * Immutable event made of an int type and an optional params object, with value equality. Two
 * events are equal when both type and params match. Events built with the one-argument
 * constructor, or with mask bit 2 set, carry null params.
 */
package app.lorderex.layer.model;

import kotlin.jvm.internal.Intrinsics;

public final class CommonLayerEvent {
    public final int type;

    public final Object params;

    public CommonLayerEvent(int type, Object params) {
        this.type = type;
        this.params = params;
    }

    /**
     * An event that carries no params.
     */
    public CommonLayerEvent(int type) {
        // Delegates to the two-argument constructor, so params is null.
        this(type, null);
    }

    // 默认参数构造函数：params 取默认值 null
    public CommonLayerEvent(int type, Object params, int mask) {
        // Only bit 2 matters here. For example, mask 2 with params "x" stores null, and mask 0
        // keeps "x".
        int paramsMask = mask & 2;
        this.type = type;
        this.params = paramsMask != 0 ? null : params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommonLayerEvent)) return false;
        CommonLayerEvent that = (CommonLayerEvent)other;
        if (this.type != that.type) return false;
        // areEqual is null-safe, so two events with null params compare equal.
        if (!Intrinsics.areEqual(this.params, that.params)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int typeValue = type;
        // Type 3 with null params hashes to 93, since a null params adds 0.
        int result = 31 * typeValue;
        Object paramsValue = params;
        result += paramsValue != null ? paramsValue.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        int typeValue = type;
        Object paramsValue = params;
        return "CommonLayerEvent(type=" + typeValue + ", params=" + paramsValue + ")";
    }
}
