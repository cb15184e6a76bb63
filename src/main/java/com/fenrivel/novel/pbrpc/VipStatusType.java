/*
 * Maps the protobuf enum numbers 0 to 4 to five constants and back. A nested EnumAdapter resolves
 * numbers read from the wire through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VipStatusType implements WireEnum {
    NONE(0),
    CANCEL(1),
    SUBSCRIPTION(2),
    ONCE(3),
    REPEAT(4);
    public static final ProtoAdapter<VipStatusType> ADAPTER = new ProtoAdapter_VipStatusType();
    /**
     * This number is what getValue reports and what gets written on the wire. It is distinct from
     * ordinal(), although the two happen to match here.
     */
    private final int value;

    private VipStatusType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static VipStatusType fromValue(int value) {
        // Any number outside 0 to 4, such as 5 or -1, returns null. Callers must handle null for
        // values they do not recognise.
        switch (value) {
            case 0: return NONE;
            case 1: return CANCEL;
            case 2: return SUBSCRIPTION;
            case 3: return ONCE;
            case 4: return REPEAT;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_VipStatusType extends EnumAdapter<com.fenrivel.novel.pbrpc.VipStatusType> {
        public ProtoAdapter_VipStatusType() {
            super(VipStatusType.class);
        }

        /**
         * Delegates to the static lookup, so this adapter recognises exactly the same five
         * numbers.
         */
        @Override public com.fenrivel.novel.pbrpc.VipStatusType fromValue(int value) {
            return VipStatusType.fromValue(value);
        }
    }
}
