/*
 * Maps the enabled and disabled notice states to 0 and 1 and back. fromValue serves callers and
 * the nested adapter alike, and getValue supplies the number written on encode.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's NoticeStatusType, with the same numbers.
 */
public enum NoticeStatusType implements WireEnum {
    /**
     * ENABLED takes 0, so a zero on the wire reads as enabled, not disabled.
     */
    ENABLED(0),
    DISABLED(1);
    public static final ProtoAdapter<NoticeStatusType> ADAPTER = new ProtoAdapter_NoticeStatusType();
    private final int value;

    private NoticeStatusType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NoticeStatusType fromValue(int value) {
        switch (value) {
            case 0: return ENABLED;
            case 1: return DISABLED;
            // Any other number returns null rather than either state.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NoticeStatusType extends EnumAdapter<NoticeStatusType> {
        public ProtoAdapter_NoticeStatusType() {
            super(NoticeStatusType.class);
        }

        @Override public NoticeStatusType fromValue(int value) {
            return NoticeStatusType.fromValue(value);
        }
    }
}
