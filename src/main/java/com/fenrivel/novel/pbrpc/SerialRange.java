/*
 * Numbers four serial length ranges 0 to 3 for Wire protobuf coding: getValue gives the encoded
 * number and the nested adapter turns decoded numbers back into constants via fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's SerialRange, with the same numbers.
 */
public enum SerialRange implements WireEnum {
    /**
     * Number 0 belongs to SerialRange_All, so a decoded 0 yields it instead of null.
     */
    SerialRange_All(0),
    OneHundred(1),
    TwoHundred(2),
    OverTwoHundred(3);
    public static final ProtoAdapter<SerialRange> ADAPTER = new ProtoAdapter_SerialRange();
    private final int value;

    private SerialRange(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static SerialRange fromValue(int value) {
        // Anything outside 0 to 3, for example 4, returns null.
        switch (value) {
            case 0: return SerialRange_All;
            case 1: return OneHundred;
            case 2: return TwoHundred;
            case 3: return OverTwoHundred;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_SerialRange extends EnumAdapter<SerialRange> {
        public ProtoAdapter_SerialRange() {
            super(SerialRange.class);
        }

        /**
         * Same switch as the static lookup, so decoding and direct lookup agree.
         */
        @Override public SerialRange fromValue(int value) {
            return SerialRange.fromValue(value);
        }
    }
}
