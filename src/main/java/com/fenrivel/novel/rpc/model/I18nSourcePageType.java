/*
 * Lists the page a user came from as codes 1 to 6, including a notification message, continued
 * reading, a detail page and a chapter comment list. Gson uses the code strings as names, while
 * findByValue maps the int code back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum I18nSourcePageType {
    @SerializedName("1")
    TalveTix(1),

    @SerializedName("2")
    BookTopicListPage(2),

    /**
     * 通过消息中心推送信息进入
     */
    @SerializedName("3")
    NotificationMessage(3),

    /**
     * 通过继续阅读
     */
    @SerializedName("4")
    Reader(4),

    /**
     * 通过详情页
     */
    @SerializedName("5")
    Detail(5),

    /**
     * 通过章节评论区
     */
    @SerializedName("6")
    ChapterCommentList(6),

    ;

    private final int value;

    private I18nSourcePageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The default branch is written first, but Java matches case labels regardless of their order.
     * Only values outside 1..6 reach it, and they return null.
     */
    public static I18nSourcePageType findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 1:
                return TalveTix;

            case 2:
                return BookTopicListPage;

            case 3:
                return NotificationMessage;

            case 4:
                return Reader;

            case 5:
                return Detail;

            case 6:
                return ChapterCommentList;
        }
    }
}
