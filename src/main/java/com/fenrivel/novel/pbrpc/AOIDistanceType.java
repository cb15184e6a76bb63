/*
 * Maps three distance kinds to the wire integers 0, 1 and 2 and back, and supplies the Wire
 * adapter that protobuf messages use to write and read the enum.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's AOIDistanceType, with the same numbers.
 */
public enum AOIDistanceType implements WireEnum {
    Inaccurate(0),
    Accurate(1),
    Disorder(2);
    public static final ProtoAdapter<AOIDistanceType> ADAPTER = new ProtoAdapter_AOIDistanceType();
    private final int value;

    private AOIDistanceType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static AOIDistanceType fromValue(int value) {
        switch (value) {
            case 0: return Inaccurate;
            case 1: return Accurate;
            case 2: return Disorder;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    /**
     * Wire's EnumAdapter writes getValue as a varint and reads through the override below. When
     * that override returns null for an unlisted number such as 3, EnumAdapter's decode throws
     * EnumConstantNotFoundException.
     */
    public static final class ProtoAdapter_AOIDistanceType extends EnumAdapter<AOIDistanceType> {
        public ProtoAdapter_AOIDistanceType() {
            super(AOIDistanceType.class);
        }

        @Override public AOIDistanceType fromValue(int value) {
            return AOIDistanceType.fromValue(value);
        }
    }
}
