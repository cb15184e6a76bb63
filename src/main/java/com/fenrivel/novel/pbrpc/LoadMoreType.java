package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum LoadMoreType implements WireEnum {
    LazyLoad(0),
    PreLoad(1),
    PreLoadParallel(2);
    public static final ProtoAdapter<LoadMoreType> ADAPTER = new ProtoAdapter_LoadMoreType();
    private final int value;

    private LoadMoreType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static LoadMoreType fromValue(int value) {
        switch (value) {
            case 0: return LazyLoad;
            case 1: return PreLoad;
            case 2: return PreLoadParallel;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_LoadMoreType extends EnumAdapter<LoadMoreType> {
        public ProtoAdapter_LoadMoreType() {
            super(LoadMoreType.class);
        }

        @Override public LoadMoreType fromValue(int value) {
            return LoadMoreType.fromValue(value);
        }
    }
}
