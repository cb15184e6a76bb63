package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Same numbers as the protobuf UserRelationType; the JSON model names the follow states Follow and
 * Followed.
 */
@RpcKeep
public enum UserRelationType {
    @SerializedName("1")
    UserRelationType_None(1),
    @SerializedName("2")
    Follow(2),
    @SerializedName("3")
    Followed(3),
    @SerializedName("4")
    MutualFollow(4),
    ;

    private final int value;

    UserRelationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static UserRelationType findByValue(int value) {
        switch (value) {
            case 1:
                return UserRelationType_None;
            case 2:
                return Follow;
            case 3:
                return Followed;
            case 4:
                return MutualFollow;
            default:
                return null;
        }
    }
}
