/*
 * Maps four restricted-mode states to protobuf numbers 0 to 3 for Wire, with encoding through
 * getValue and decoding through the nested adapter's call to fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's RestrictedMode, with the same numbers.
 */
public enum RestrictedMode implements WireEnum {
    /**
     * Holds 0, so an explicitly sent 0 decodes to this constant rather than to null.
     */
    RestrictedModeUnknown(0),
    On(1),
    Off(2),
    StrictModeOn(3);
    public static final ProtoAdapter<RestrictedMode> ADAPTER = new ProtoAdapter_RestrictedMode();
    private final int value;

    private RestrictedMode(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static RestrictedMode fromValue(int value) {
        // Here the numbers match the ordinals, but lookup still goes by value; 4 or -1 returns
        // null.
        switch (value) {
            case 0: return RestrictedModeUnknown;
            case 1: return On;
            case 2: return Off;
            case 3: return StrictModeOn;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_RestrictedMode extends EnumAdapter<RestrictedMode> {
        public ProtoAdapter_RestrictedMode() {
            super(RestrictedMode.class);
        }

        @Override public RestrictedMode fromValue(int value) {
            return RestrictedMode.fromValue(value);
        }
    }
}
