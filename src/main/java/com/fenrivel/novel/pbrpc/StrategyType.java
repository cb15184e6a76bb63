/*
 * Gives the two strategy kinds, Distance and Weigth, protobuf numbers 0 and 1; Wire encodes with
 * getValue and decodes through the nested adapter's fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's StrategyType, with the same numbers.
 */
public enum StrategyType implements WireEnum {
    /**
     * Distance holds 0, so a decoded 0 gives Distance, not null.
     */
    Distance(0),
    Weigth(1);
    public static final ProtoAdapter<StrategyType> ADAPTER = new ProtoAdapter_StrategyType();
    /**
     * Wire number used when encoding; it matches the ordinal for both constants.
     */
    private final int value;

    private StrategyType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static StrategyType fromValue(int value) {
        // Only 0 and 1 are recognised; 2 returns null.
        switch (value) {
            case 0: return Distance;
            case 1: return Weigth;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_StrategyType extends EnumAdapter<StrategyType> {
        public ProtoAdapter_StrategyType() {
            super(StrategyType.class);
        }

        @Override public StrategyType fromValue(int value) {
            return StrategyType.fromValue(value);
        }
    }
}
