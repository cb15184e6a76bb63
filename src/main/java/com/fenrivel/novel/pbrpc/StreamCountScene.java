/*
 * Numbers stream count scenes for Wire protobuf coding, 0 for unknown and 1 for the topic feed;
 * encoding reads getValue and decoding goes through fromValue via the nested adapter.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's StreamCountScene, with the same numbers.
 */
public enum StreamCountScene implements WireEnum {
    /**
     * Takes 0, so a decoded 0 maps here rather than to null.
     */
    StreamCountScene_Unknown(0),
    TopicFeed(1);
    public static final ProtoAdapter<StreamCountScene> ADAPTER = new ProtoAdapter_StreamCountScene();
    private final int value;

    private StreamCountScene(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static StreamCountScene fromValue(int value) {
        // Any number besides 0 and 1, such as 2, returns null.
        switch (value) {
            case 0: return StreamCountScene_Unknown;
            case 1: return TopicFeed;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_StreamCountScene extends EnumAdapter<StreamCountScene> {
        public ProtoAdapter_StreamCountScene() {
            super(StreamCountScene.class);
        }

        /**
         * Delegates so the adapter and the static lookup cannot disagree.
         */
        @Override public StreamCountScene fromValue(int value) {
            return StreamCountScene.fromValue(value);
        }
    }
}
