/*
 * Maps two priorities, Param as 0 and Cache as 1, to wire numbers and back. The nested adapter
 * decodes through fromValue and encodes with getValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's LocatePriority, with the same numbers.
 */
public enum LocatePriority implements WireEnum {
    /**
     * Param holds 0, so a zero on the wire resolves to Param.
     */
    Param(0),
    Cache(1);
    public static final ProtoAdapter<LocatePriority> ADAPTER = new ProtoAdapter_LocatePriority();
    private final int value;

    private LocatePriority(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static LocatePriority fromValue(int value) {
        switch (value) {
            case 0: return Param;
            case 1: return Cache;
            // Every number other than 0 or 1 yields null, so it has no constant.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_LocatePriority extends EnumAdapter<LocatePriority> {
        public ProtoAdapter_LocatePriority() {
            super(LocatePriority.class);
        }

        @Override public LocatePriority fromValue(int value) {
            return LocatePriority.fromValue(value);
        }
    }
}
