/*
 * Numbers three topic comment scenes 1 to 3 for Wire protobuf coding; getValue supplies the
 * encoded number and the nested adapter decodes by calling the enum's fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protobuf form of the JSON model's TopicCommentSceneType, with the same numbers.
 */
public enum TopicCommentSceneType implements WireEnum {
    AuthorInteract(1),
    CompletedReferral(2),
    AuthorSpeak(3);
    public static final ProtoAdapter<TopicCommentSceneType> ADAPTER = new ProtoAdapter_TopicCommentSceneType();
    /**
     * Wire number, one above the ordinal: AuthorSpeak is ordinal 2, value 3, so encode with
     * getValue.
     */
    private final int value;

    private TopicCommentSceneType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TopicCommentSceneType fromValue(int value) {
        // 0 is unused, so 0 and numbers above 3 return null.
        switch (value) {
            case 1: return AuthorInteract;
            case 2: return CompletedReferral;
            case 3: return AuthorSpeak;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_TopicCommentSceneType extends EnumAdapter<TopicCommentSceneType> {
        public ProtoAdapter_TopicCommentSceneType() {
            super(TopicCommentSceneType.class);
        }

        /**
         * Shares the static switch, keeping decoding and direct lookup in step.
         */
        @Override public TopicCommentSceneType fromValue(int value) {
            return TopicCommentSceneType.fromValue(value);
        }
    }
}
