package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum NovelQualityInfoType implements WireEnum {
    NovelQualityInfoType_NONE(0);
    public static final ProtoAdapter<NovelQualityInfoType> ADAPTER = new ProtoAdapter_NovelQualityInfoType();
    private final int value;

    private NovelQualityInfoType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelQualityInfoType fromValue(int value) {
        switch (value) {
            case 0: return NovelQualityInfoType_NONE;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelQualityInfoType extends EnumAdapter<NovelQualityInfoType> {
        public ProtoAdapter_NovelQualityInfoType() {
            super(NovelQualityInfoType.class);
        }

        @Override public NovelQualityInfoType fromValue(int value) {
            return NovelQualityInfoType.fromValue(value);
        }
    }
}
