package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum TabScene implements WireEnum {
    Unkown(0),
    Novel(1),
    Comic(2),
    ShortPlay(3);
    public static final ProtoAdapter<TabScene> ADAPTER = new ProtoAdapter_TabScene();
    private final int value;

    private TabScene(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TabScene fromValue(int value) {
        switch (value) {
            case 0: return Unkown;
            case 1: return Novel;
            case 2: return Comic;
            case 3: return ShortPlay;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_TabScene extends EnumAdapter<TabScene> {
        public ProtoAdapter_TabScene() {
            super(TabScene.class);
        }

        @Override public TabScene fromValue(int value) {
            return TabScene.fromValue(value);
        }
    }
}
