/*
 * Pairs the two resident locating methods with protobuf numbers 1 and 2; Wire encodes getValue and
 * decodes by calling fromValue through the nested adapter.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's ResidentLocateType, with the same numbers.
 */
public enum ResidentLocateType implements WireEnum {
    ResidentLocateType_IP(1),
    GPS(2);
    public static final ProtoAdapter<ResidentLocateType> ADAPTER = new ProtoAdapter_ResidentLocateType();
    /**
     * Wire number; GPS is ordinal 1 but value 2, so getValue, not ordinal, must be used for
     * encoding.
     */
    private final int value;

    private ResidentLocateType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ResidentLocateType fromValue(int value) {
        switch (value) {
            case 1: return ResidentLocateType_IP;
            case 2: return GPS;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_ResidentLocateType extends EnumAdapter<ResidentLocateType> {
        public ProtoAdapter_ResidentLocateType() {
            super(ResidentLocateType.class);
        }

        /**
         * A null return here means the decoded number has no constant, as with 0 or 3.
         */
        @Override public ResidentLocateType fromValue(int value) {
            return ResidentLocateType.fromValue(value);
        }
    }
}
