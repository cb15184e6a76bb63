/*
 * A protobuf enum for age buckets, where each constant carries its wire integer. The adapter maps
 * decoded integers back through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AgeRange implements WireEnum {
    /**
     * The wire value, not the ordinal, is what is serialized; for example, Between_13_15 is 7 even
     * though it is listed after older buckets, so existing numbers must not change.
     */
    NoFilter(-1),
    AgeRange_Unknown(0),
    Between_16_17(1),
    Between_18_24(2),
    Between_25_29(3),
    Between_30_34(4),
    Between_35_39(5),
    Between_40_44(6),
    Between_13_15(7),
    GreaterEqual_18(8),
    LessEqual_13(9);
    
    public static final ProtoAdapter<AgeRange> ADAPTER = new ProtoAdapter_AgeRange();
    private final int value;

    public static final class ProtoAdapter_AgeRange extends EnumAdapter<AgeRange> {
        public ProtoAdapter_AgeRange() {
            super(AgeRange.class);
        }

        @Override
        public AgeRange fromValue(int i) {
            return AgeRange.fromValue(i);
        }
    }

    AgeRange(int i) {
        this.value = i;
    }

    /**
     * Reverse lookup from wire integer to constant. Any integer outside -1..9, such as 10, returns
     * null, which the adapter receives as the result for a value it cannot map.
     */
    public static AgeRange fromValue(int i) {
        switch (i) {
            case -1:
                return NoFilter;
            case 0:
                return AgeRange_Unknown;
            case 1:
                return Between_16_17;
            case 2:
                return Between_18_24;
            case 3:
                return Between_25_29;
            case 4:
                return Between_30_34;
            case 5:
                return Between_35_39;
            case 6:
                return Between_40_44;
            case 7:
                return Between_13_15;
            case 8:
                return GreaterEqual_18;
            case 9:
                return LessEqual_13;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
