package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum NovelBookAlbumAlgoType implements WireEnum {
    FIXED(0);
    public static final ProtoAdapter<NovelBookAlbumAlgoType> ADAPTER = new ProtoAdapter_NovelBookAlbumAlgoType();
    private final int value;

    private NovelBookAlbumAlgoType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelBookAlbumAlgoType fromValue(int value) {
        switch (value) {
            case 0: return FIXED;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelBookAlbumAlgoType extends EnumAdapter<NovelBookAlbumAlgoType> {
        public ProtoAdapter_NovelBookAlbumAlgoType() {
            super(NovelBookAlbumAlgoType.class);
        }

        @Override public NovelBookAlbumAlgoType fromValue(int value) {
            return NovelBookAlbumAlgoType.fromValue(value);
        }
    }
}
