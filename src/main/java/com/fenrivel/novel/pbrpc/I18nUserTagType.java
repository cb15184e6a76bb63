package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum I18nUserTagType implements WireEnum {
    I18nUserTagType_Author(0);
    public static final ProtoAdapter<I18nUserTagType> ADAPTER = new ProtoAdapter_I18nUserTagType();
    private final int value;

    private I18nUserTagType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static I18nUserTagType fromValue(int value) {
        switch (value) {
            case 0: return I18nUserTagType_Author;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_I18nUserTagType extends EnumAdapter<I18nUserTagType> {
        public ProtoAdapter_I18nUserTagType() {
            super(I18nUserTagType.class);
        }

        @Override public I18nUserTagType fromValue(int value) {
            return I18nUserTagType.fromValue(value);
        }
    }
}
