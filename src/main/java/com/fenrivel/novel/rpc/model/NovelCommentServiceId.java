/*
 * Comment service ids with the sparse codes 2 to 4, 106 to 109, 113 and 114. Gson uses each
 * constant's annotated string, and findByValue turns an int back into a constant. The Mytopia
 * entries, 107 to 109, are declared after 114, so ordinal() does not follow the codes.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelCommentServiceId {

    @SerializedName("2")
    BookCommentServiceId(2),

    @SerializedName("3")
    FakeBookCommentServiceId(3),

    @SerializedName("4")
    NewItemCommentServiceId(4),

    @SerializedName("106")
    TopicCommentServiceId(106),

    @SerializedName("113")
    PostCommentServiceId(113),

    @SerializedName("114")
    BookCircleCommentServiceId(114),

    /**
     * Codes 107 to 109 fill the gap between TopicCommentServiceId and PostCommentServiceId,
     * although they are declared last.
     */
    @SerializedName("107")
    MytopiaNewItemCommentServiceId(107),
    @SerializedName("108")
    MytopiaFakeBookCommentServiceId(108),
    @SerializedName("109")
    MytopiaBookCommentServiceId(109),
    ;

    private final int value;

    private NovelCommentServiceId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Case order copies declaration order, not numeric order. findByValue(108) returns
     * MytopiaFakeBookCommentServiceId, while 1, 5 or 110 return null.
     */
    public static NovelCommentServiceId findByValue(int value) {
        switch (value) {
            case 2:
                return BookCommentServiceId;
            case 3:
                return FakeBookCommentServiceId;
            case 4:
                return NewItemCommentServiceId;
            case 106:
                return TopicCommentServiceId;
            case 113:
                return PostCommentServiceId;
            case 114:
                return BookCircleCommentServiceId;
            case 107:
                return MytopiaNewItemCommentServiceId;
            case 108:
                return MytopiaFakeBookCommentServiceId;
            case 109:
                return MytopiaBookCommentServiceId;
            default:
                return null;
        }
    }
}
