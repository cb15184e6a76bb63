/*
 * Gives the daily and monthly count periods protobuf numbers 1 and 2; Wire encodes with getValue
 * and decodes by delegating to fromValue in the nested adapter.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's StreamCountType, with the same numbers.
 */
public enum StreamCountType implements WireEnum {
    Daily(1),
    Monthly(2);
    public static final ProtoAdapter<StreamCountType> ADAPTER = new ProtoAdapter_StreamCountType();
    /**
     * Wire number, one above the ordinal: Monthly is ordinal 1, value 2.
     */
    private final int value;

    private StreamCountType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static StreamCountType fromValue(int value) {
        // No constant has 0, so 0 returns null, as does 3.
        switch (value) {
            case 1: return Daily;
            case 2: return Monthly;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_StreamCountType extends EnumAdapter<StreamCountType> {
        public ProtoAdapter_StreamCountType() {
            super(StreamCountType.class);
        }

        /**
         * A null result here means no constant exists for the decoded number.
         */
        @Override public StreamCountType fromValue(int value) {
            return StreamCountType.fromValue(value);
        }
    }
}
