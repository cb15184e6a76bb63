/*
 * Holds one topic: its id, text and create time, a digg count and the userDigg flag, its user and
 * a recommended book, each bound by Gson to a snake_case JSON key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BookTopic implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("digg_count")
    public int diggCount;

    @SerializedName("recommend_book")
    public ApiBookInfo recommendBook;

    @SerializedName("topic_comment_scene_type")
    public TopicCommentSceneType topicCommentSceneType;

    @SerializedName("topic_content")
    public String topicContent;

    /**
     * A long, so ids above the int range survive; a missing key leaves it 0.
     */
    @SerializedName("topic_id")
    public long topicId;

    @SerializedName("topic_user")
    public TopicUserInfo topicUser;

    @SerializedName("user_digg")
    public boolean userDigg;
}
