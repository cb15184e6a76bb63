package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum CellType implements WireEnum {
    CellType_UNKNOW(0),
    CONTINUE_READING(1),
    NEWCOMERS(2),
    SEARCH_FRONT_CATEGORY(3),
    SHORT_PLAY_HISTORY_CARD(4);
    public static final ProtoAdapter<CellType> ADAPTER = new ProtoAdapter_CellType();
    private final int value;

    private CellType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static CellType fromValue(int value) {
        switch (value) {
            case 0: return CellType_UNKNOW;
            case 1: return CONTINUE_READING;
            case 2: return NEWCOMERS;
            case 3: return SEARCH_FRONT_CATEGORY;
            case 4: return SHORT_PLAY_HISTORY_CARD;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_CellType extends EnumAdapter<CellType> {
        public ProtoAdapter_CellType() {
            super(CellType.class);
        }

        @Override public CellType fromValue(int value) {
            return CellType.fromValue(value);
        }
    }
}
