/*
 * Codes the kinds of inbox notification from 1 to 11. Codes 1 to 4 cover replies and likes on
 * first- and second-level comments under an item. Code 5 is a reply to the user's post, 6 and 7
 * are replies to that post's comments, 8 is a like on the post, 9 and 10 are likes on its
 * comments, and 11 is a new follower.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum InboxContentType {
    /**
     * 对一级评论回复
     */
    @SerializedName("1")

    ItemOneLevelCommentReply(1),
    /**
     * 对二级回复
     */
    @SerializedName("2")

    ItemTwoLevelCommentReply(2),
    /**
     * 对一级评论点赞
     */
    @SerializedName("3")

    ItemOneLevelCommentDigg(3),
    /**
     * 对二级评论点赞
     */
    @SerializedName("4")

    ItemTwoLevelCommentDigg(4),
    /**
     * 对我发表的Post回复
     */
    @SerializedName("5")
    PostReply(5),
    /**
     * 对一级评论回复
     */
    @SerializedName("6")

    PostOneLevelCommentReply(6),
    /**
     * 对二级评论回复
     */
    @SerializedName("7")

    PostTwoLevelCommentReply(7),
    /**
     * 对Post点赞
     */
    @SerializedName("8")

    PostDigg(8),
    /**
     * 对一级评论点赞
     */
    @SerializedName("9")

    PostOneLevelCommentDigg(9),
    /**
     * 对二级评论点赞
     */
    @SerializedName("10")

    PostTwoLevelCommentDigg(10),
    /**
     * 用户关注
     */
    @SerializedName("11")

    UserFollow(11),
    ;

    private final int value;

    private InboxContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The codes form one unbroken run from 1 to 11. Adding a twelfth type needs a new constant, a
     * matching name and a new case here; for now, 0 and 12 give null.
     */
    public static InboxContentType findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 1:
                return ItemOneLevelCommentReply;

            case 2:
                return ItemTwoLevelCommentReply;

            case 3:
                return ItemOneLevelCommentDigg;

            case 4:
                return ItemTwoLevelCommentDigg;

            case 5:
                return PostReply;

            case 6:
                return PostOneLevelCommentReply;

            case 7:
                return PostTwoLevelCommentReply;

            case 8:
                return PostDigg;

            case 9:
                return PostOneLevelCommentDigg;

            case 10:
                return PostTwoLevelCommentDigg;

            case 11:
                return UserFollow;
        }
    }
}
