/*
 * Codes the three inbox tabs (comment replies, likes and follows) as 1 to 3, convertible from JSON
 * by Gson name and from an int by findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum InboxTabType {
    /**
     * 评论回复
     */
    @SerializedName("1")
    CommentReply(1),
    /**
     * 点赞
     */
    @SerializedName("2")
    CommentDigg(2),
    /**
     * 关注
     */
    @SerializedName("3")
    Follow(3),
    ;

    private final int value;

    private InboxTabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code outside 1..3, including 0, returns null.
     */
    public static InboxTabType findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 1:
                return CommentReply;

            case 2:
                return CommentDigg;

            case 3:
                return Follow;
        }
    }
}
