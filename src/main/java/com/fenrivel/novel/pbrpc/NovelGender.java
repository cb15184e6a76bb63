package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum NovelGender implements WireEnum {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2),
    NOSET(3);
    public static final ProtoAdapter<NovelGender> ADAPTER = new ProtoAdapter_NovelGender();
    private final int value;

    private NovelGender(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelGender fromValue(int value) {
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return MALE;
            case 2: return FEMALE;
            case 3: return NOSET;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelGender extends EnumAdapter<NovelGender> {
        public ProtoAdapter_NovelGender() {
            super(NovelGender.class);
        }

        @Override public NovelGender fromValue(int value) {
            return NovelGender.fromValue(value);
        }
    }
}
