/*
 * Maps the two extension levels to the protobuf numbers 1 and 2, and back. The nested adapter
 * encodes through getValue and decodes through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's ExtensionType, with the same numbers.
 */
public enum ExtensionType implements WireEnum {
    Base(1),
    All(2);
    public static final ProtoAdapter<ExtensionType> ADAPTER = new ProtoAdapter_ExtensionType();
    /**
     * The wire number is always one more than the ordinal: Base has ordinal 0 and value 1.
     */
    private final int value;

    private ExtensionType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ExtensionType fromValue(int value) {
        switch (value) {
            case 1: return Base;
            case 2: return All;
            // Nothing maps to 0, so fromValue(0) returns null.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_ExtensionType extends EnumAdapter<ExtensionType> {
        public ProtoAdapter_ExtensionType() {
            super(ExtensionType.class);
        }

        @Override public ExtensionType fromValue(int value) {
            return ExtensionType.fromValue(value);
        }
    }
}
