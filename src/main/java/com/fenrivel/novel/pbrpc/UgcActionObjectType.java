/*
 * Wire protobuf enum of object kinds, each tied to a fixed wire number in 1 to 9 or 101 to 103.
 * The static fromValue maps a number back to its constant, and the nested EnumAdapter relies on it
 * when decoding.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UgcActionObjectType implements WireEnum {
    UgcActionObjectType_User(1),

    UgcActionObjectType_Comment(2),

    UgcActionObjectType_Topic(3),

    UgcActionObjectType_Post(4),

    UgcActionObjectType_Forum(5),

    Item(6),

    DouyinVideo(7),

    UgcActionObjectType_Reply(8),

    UgcActionObjectType_DouyinUser(9),

    WDVideo(101),

    UgcActionObjectType_ShortPlay(102),

    Chatbot(103);

    public static final ProtoAdapter<UgcActionObjectType> ADAPTER = new ProtoAdapter_UgcActionObjectType();

    private final int value;

    UgcActionObjectType(int value) {
        // getValue returns this number and the encoder writes it, so changing a number breaks
        // compatibility with data that is already encoded.
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * A number with no constant, such as 0, 10 or 100, gives null rather than an exception, so
     * callers must check for it.
     */
    public static UgcActionObjectType fromValue(int value) {
        switch (value) {
            case 1: return UgcActionObjectType_User;
            case 2: return UgcActionObjectType_Comment;
            case 3: return UgcActionObjectType_Topic;
            case 4: return UgcActionObjectType_Post;
            case 5: return UgcActionObjectType_Forum;
            case 6: return Item;
            case 7: return DouyinVideo;
            case 8: return UgcActionObjectType_Reply;
            case 9: return UgcActionObjectType_DouyinUser;
            case 101: return WDVideo;
            case 102: return UgcActionObjectType_ShortPlay;
            case 103: return Chatbot;
            default: return null;
        }
    }

    public static final class ProtoAdapter_UgcActionObjectType extends EnumAdapter<UgcActionObjectType> {
        public ProtoAdapter_UgcActionObjectType() {
            super(UgcActionObjectType.class);
        }

        @Override
        public UgcActionObjectType fromValue(int value) {
            // When this returns null, Wire's EnumAdapter treats the value as unknown instead of
            // producing a constant.
            return UgcActionObjectType.fromValue(value);
        }
    }
}
