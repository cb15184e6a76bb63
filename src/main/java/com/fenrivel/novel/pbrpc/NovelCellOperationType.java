package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum NovelCellOperationType implements WireEnum {
    NovelCellOperationType_NONE(0),
    MORE(1);
    public static final ProtoAdapter<NovelCellOperationType> ADAPTER = new ProtoAdapter_NovelCellOperationType();
    private final int value;

    private NovelCellOperationType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelCellOperationType fromValue(int value) {
        switch (value) {
            case 0: return NovelCellOperationType_NONE;
            case 1: return MORE;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelCellOperationType extends EnumAdapter<NovelCellOperationType> {
        public ProtoAdapter_NovelCellOperationType() {
            super(NovelCellOperationType.class);
        }

        @Override public NovelCellOperationType fromValue(int value) {
            return NovelCellOperationType.fromValue(value);
        }
    }
}
