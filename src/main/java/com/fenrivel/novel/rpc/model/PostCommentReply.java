/*
 * Wraps a NovelReply with its reply, book, topic, item and post ids and its creation time, all
 * longs under snake_case keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PostCommentReply implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ParamType.class;


	public NovelReply reply;
	@SerializedName("reply_id")
	public long replyId;
	@SerializedName("book_id")
	public long bookId;
	@SerializedName("topic_id")
	public long topicId;
	@SerializedName("item_id")
	public long itemId;
	@SerializedName("create_time")
	public long createTime;

	/**
	 * post_id is a long here, while Post keeps its post_id as a String.
	 */
	@SerializedName("post_id")
	public long postId;

}
