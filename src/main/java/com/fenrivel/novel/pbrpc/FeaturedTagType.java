package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum FeaturedTagType implements WireEnum {
    Featured(0),
    DetailFeatured(1);
    public static final ProtoAdapter<FeaturedTagType> ADAPTER = new ProtoAdapter_FeaturedTagType();
    private final int value;

    private FeaturedTagType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static FeaturedTagType fromValue(int value) {
        switch (value) {
            case 0: return Featured;
            case 1: return DetailFeatured;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_FeaturedTagType extends EnumAdapter<FeaturedTagType> {
        public ProtoAdapter_FeaturedTagType() {
            super(FeaturedTagType.class);
        }

        @Override public FeaturedTagType fromValue(int value) {
            return FeaturedTagType.fromValue(value);
        }
    }
}
