/*
 * Maps nine comment service identifiers to fixed protobuf numbers and back. The nested EnumAdapter
 * uses fromValue to turn each decoded wire number into a constant.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's NovelCommentServiceId, with the same numbers.
 */
public enum NovelCommentServiceId implements WireEnum {
    /**
     * Declaration order does not follow the numbers, since 114 comes before 107. ordinal() and
     * compareTo therefore disagree with getValue(), and only getValue() is the wire number.
     */
    BookCommentServiceId(2),
    FakeBookCommentServiceId(3),
    NewItemCommentServiceId(4),
    TopicCommentServiceId(106),
    PostCommentServiceId(113),
    BookCircleCommentServiceId(114),
    MytopiaNewItemCommentServiceId(107),
    MytopiaFakeBookCommentServiceId(108),
    MytopiaBookCommentServiceId(109);
    public static final ProtoAdapter<NovelCommentServiceId> ADAPTER = new ProtoAdapter_NovelCommentServiceId();
    private final int value;

    private NovelCommentServiceId(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static NovelCommentServiceId fromValue(int value) {
        // Any number other than the nine listed, such as 0 or 5, returns null instead of a
        // constant.
        switch (value) {
            case 2: return BookCommentServiceId;
            case 3: return FakeBookCommentServiceId;
            case 4: return NewItemCommentServiceId;
            case 106: return TopicCommentServiceId;
            case 113: return PostCommentServiceId;
            case 114: return BookCircleCommentServiceId;
            case 107: return MytopiaNewItemCommentServiceId;
            case 108: return MytopiaFakeBookCommentServiceId;
            case 109: return MytopiaBookCommentServiceId;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_NovelCommentServiceId extends EnumAdapter<NovelCommentServiceId> {
        public ProtoAdapter_NovelCommentServiceId() {
            super(NovelCommentServiceId.class);
        }

        /**
         * Decoding goes through the static switch above, so the mapping from numbers to constants
         * is kept in one place.
         */
        @Override public NovelCommentServiceId fromValue(int value) {
            return NovelCommentServiceId.fromValue(value);
        }
    }
}
