package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum NovelCreationStatus implements WireEnum {
    All(0),
    Loading(1),
    TodayUpdate(2),
    End(3);
    public static final ProtoAdapter<NovelCreationStatus> ADAPTER = new ProtoAdapter_NovelCreationStatus();
    private final int value;

    private NovelCreationStatus(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelCreationStatus fromValue(int value) {
        switch (value) {
            case 0: return All;
            case 1: return Loading;
            case 2: return TodayUpdate;
            case 3: return End;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelCreationStatus extends EnumAdapter<NovelCreationStatus> {
        public ProtoAdapter_NovelCreationStatus() {
            super(NovelCreationStatus.class);
        }

        @Override public NovelCreationStatus fromValue(int value) {
            return NovelCreationStatus.fromValue(value);
        }
    }
}
