package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum TagType implements WireEnum {
    General(0);
    public static final ProtoAdapter<TagType> ADAPTER = new ProtoAdapter_TagType();
    private final int value;

    private TagType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TagType fromValue(int value) {
        switch (value) {
            case 0: return General;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_TagType extends EnumAdapter<TagType> {
        public ProtoAdapter_TagType() {
            super(TagType.class);
        }

        @Override public TagType fromValue(int value) {
            return TagType.fromValue(value);
        }
    }
}
