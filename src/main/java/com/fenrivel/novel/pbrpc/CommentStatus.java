/*
 * Maps comment visibility states to fixed protobuf numbers, including -1 and a gap at 6, and back.
 * The nested adapter encodes through getValue and decodes through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's CommentStatus, with the same numbers.
 */
public enum CommentStatus implements WireEnum {
    /**
     * As an enum value on the wire, -1 is written as a sign-extended varint ten bytes long.
     */
    Unknow(-1),
    Delete(0),
    Visible(1),
    SelfVisible(2),
    FriendVisible(3),
    Publish(4),
    Start(5),
    UnProcessed(7),
    PartVisible(8);
    public static final ProtoAdapter<CommentStatus> ADAPTER = new ProtoAdapter_CommentStatus();
    /**
     * This differs from the ordinal: Delete has ordinal 1 but value 0, so only this field is the
     * wire number.
     */
    private final int value;

    private CommentStatus(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static CommentStatus fromValue(int value) {
        switch (value) {
            case -1: return Unknow;
            case 0: return Delete;
            case 1: return Visible;
            case 2: return SelfVisible;
            case 3: return FriendVisible;
            case 4: return Publish;
            case 5: return Start;
            // There is no case for 6, so fromValue(6) returns null like any other unlisted number.
            case 7: return UnProcessed;
            case 8: return PartVisible;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_CommentStatus extends EnumAdapter<CommentStatus> {
        public ProtoAdapter_CommentStatus() {
            super(CommentStatus.class);
        }

        @Override public CommentStatus fromValue(int value) {
            return CommentStatus.fromValue(value);
        }
    }
}
