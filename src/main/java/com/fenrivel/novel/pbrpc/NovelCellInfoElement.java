package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum NovelCellInfoElement implements WireEnum {
    ABSTRACT(0),
    SCORE(1),
    CREATION_STATUS(2),
    HOT(3),
    SUBSCRIBER(4),
    VEDIO_PLAY_NUM(5);
    public static final ProtoAdapter<NovelCellInfoElement> ADAPTER = new ProtoAdapter_NovelCellInfoElement();
    private final int value;

    private NovelCellInfoElement(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelCellInfoElement fromValue(int value) {
        switch (value) {
            case 0: return ABSTRACT;
            case 1: return SCORE;
            case 2: return CREATION_STATUS;
            case 3: return HOT;
            case 4: return SUBSCRIBER;
            case 5: return VEDIO_PLAY_NUM;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelCellInfoElement extends EnumAdapter<NovelCellInfoElement> {
        public ProtoAdapter_NovelCellInfoElement() {
            super(NovelCellInfoElement.class);
        }

        @Override public NovelCellInfoElement fromValue(int value) {
            return NovelCellInfoElement.fromValue(value);
        }
    }
}
