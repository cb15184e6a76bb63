package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BookTopic implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    /**
     * createTime and topicId are primitives, so a missing value reads as 0.
     */
    @b_2("create_time")
    public long createTime;

    @b_2("digg_count")
    public int diggCount;

    @b_2("recommend_book")
    public ApiBookInfo recommendBook;

    @b_2("topic_comment_scene_type")
    public TopicCommentSceneType topicCommentSceneType;

    @b_2("topic_content")
    public String topicContent;

    @b_2("topic_id")
    public long topicId;

    @b_2("topic_user")
    public TopicUserInfo topicUser;

    /**
     * userDigg defaults to false, while recommendBook and topicUser default to null.
     */
    @b_2("user_digg")
    public boolean userDigg;
}
