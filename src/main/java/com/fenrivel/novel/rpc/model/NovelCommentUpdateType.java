/*
 * Code for what a comment update changes: 1 for score only, 2 for comment only, 3 for both. JSON
 * carries these as the strings "1" to "3".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelCommentUpdateType {
    @SerializedName("1")
    OnlyScore(1),

    @SerializedName("2")
    OnlyComment(2),

    @SerializedName("3")
    CommentAndScore(3),

    ;

    private final int value;

    private NovelCommentUpdateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * findByValue(3) returns CommentAndScore, while 0 or 4 return null, so callers must handle a
     * missing type.
     */
    public static NovelCommentUpdateType findByValue(int value) {
        switch (value) {
            case 1:
                return OnlyScore;
            case 2:
                return OnlyComment;
            case 3:
                return CommentAndScore;
            default:
                return null;
        }
    }
}
