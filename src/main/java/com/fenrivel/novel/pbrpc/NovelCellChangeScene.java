/*
 * Maps three scenes, EXCHANGE, LANDPAGE and DETAIL, to the numbers 0 to 2 and back. The nested
 * adapter passes decoded numbers to fromValue and encodes with getValue, so both directions share
 * one table.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's NovelCellChangeScene, with the same numbers.
 */
public enum NovelCellChangeScene implements WireEnum {
    /**
     * EXCHANGE holds 0, so a zero on the wire reads as EXCHANGE.
     */
    EXCHANGE(0),
    LANDPAGE(1),
    DETAIL(2);
    public static final ProtoAdapter<NovelCellChangeScene> ADAPTER = new ProtoAdapter_NovelCellChangeScene();
    private final int value;

    private NovelCellChangeScene(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelCellChangeScene fromValue(int value) {
        switch (value) {
            case 0: return EXCHANGE;
            case 1: return LANDPAGE;
            case 2: return DETAIL;
            // Numbers outside 0 to 2 give null, which Wire's EnumAdapter treats as an unknown
            // constant on decode.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelCellChangeScene extends EnumAdapter<NovelCellChangeScene> {
        public ProtoAdapter_NovelCellChangeScene() {
            super(NovelCellChangeScene.class);
        }

        @Override public NovelCellChangeScene fromValue(int value) {
            return NovelCellChangeScene.fromValue(value);
        }
    }
}
