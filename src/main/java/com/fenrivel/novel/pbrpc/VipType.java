/*
 * Maps the protobuf enum numbers 1 and 2 to two constants and back. A nested EnumAdapter resolves
 * numbers through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VipType implements WireEnum {
    VIP_MONTH(1),
    VIP_YEAR(2);
    public static final ProtoAdapter<VipType> ADAPTER = new ProtoAdapter_VipType();
    private final int value;

    private VipType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static VipType fromValue(int value) {
        // No constant has the number 0. A zero, just like an unlisted number such as 3, therefore
        // falls to the default branch and yields null.
        switch (value) {
            case 1: return VIP_MONTH;
            case 2: return VIP_YEAR;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_VipType extends EnumAdapter<com.fenrivel.novel.pbrpc.VipType> {
        public ProtoAdapter_VipType() {
            super(VipType.class);
        }

        /**
         * Uses the same lookup as the static method, so the adapter accepts only 1 and 2.
         */
        @Override public com.fenrivel.novel.pbrpc.VipType fromValue(int value) {
            return VipType.fromValue(value);
        }
    }
}
