/*
 * Assigns protobuf numbers 0 to 2 to the area kinds; Wire encodes getValue and decodes through the
 * nested adapter's fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's RuralType, with the same numbers.
 */
public enum RuralType implements WireEnum {
    /**
     * Takes 0, so a decoded 0 maps to this constant and not to null.
     */
    RuralType_Unknown(0),
    Rural(1),
    Urban(2);
    public static final ProtoAdapter<RuralType> ADAPTER = new ProtoAdapter_RuralType();
    /**
     * Wire number; it equals the ordinal here only because the constants are declared in numeric
     * order.
     */
    private final int value;

    private RuralType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static RuralType fromValue(int value) {
        // Numbers outside 0 to 2, such as 3, return null.
        switch (value) {
            case 0: return RuralType_Unknown;
            case 1: return Rural;
            case 2: return Urban;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_RuralType extends EnumAdapter<RuralType> {
        public ProtoAdapter_RuralType() {
            super(RuralType.class);
        }

        @Override public RuralType fromValue(int value) {
            return RuralType.fromValue(value);
        }
    }
}
