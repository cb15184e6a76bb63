/*
 * Maps the six strategy versions to their wire numbers and back, numbered 1 to 6 with no constant
 * for 0. fromValue does the lookup both for direct callers and for the nested adapter, and
 * getValue supplies the number used when encoding.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's IPStrategyVersion, with the same numbers.
 */
public enum IPStrategyVersion implements WireEnum {
    /**
     * Numbering starts at 1, so a zero read from the wire resolves to null rather than to a
     * constant.
     */
    IPStrategyOne(1),
    IPStrategyTwo(2),
    IPStrategyThree(3),
    IPStrategyFour(4),
    IPStrategyFive(5),
    IPStrategySix(6);
    public static final ProtoAdapter<IPStrategyVersion> ADAPTER = new ProtoAdapter_IPStrategyVersion();
    private final int value;

    private IPStrategyVersion(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static IPStrategyVersion fromValue(int value) {
        switch (value) {
            case 1: return IPStrategyOne;
            case 2: return IPStrategyTwo;
            case 3: return IPStrategyThree;
            case 4: return IPStrategyFour;
            case 5: return IPStrategyFive;
            case 6: return IPStrategySix;
            // Any number outside 1 to 6, including 0 and negatives, gives null.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_IPStrategyVersion extends EnumAdapter<IPStrategyVersion> {
        public ProtoAdapter_IPStrategyVersion() {
            super(IPStrategyVersion.class);
        }

        @Override public IPStrategyVersion fromValue(int value) {
            return IPStrategyVersion.fromValue(value);
        }
    }
}
