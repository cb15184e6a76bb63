/*
 * Parameters for a plan lookup, written by Gson under the SerializedName keys. Most fields are
 * strings that stay null when unset. lastChannelId, reqScene and isLastClicked are primitives and
 * so always go out, as 0 or false.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep

@UgStateProvider
public class GetCommonPlanRequest implements Serializable {
	@SerializedName("plan_source")
	public String planSource;

	public String key;

	@SerializedName("category_id")
	public String categoryId;

	@SerializedName("book_id")
	public String bookId;

	@SerializedName("encrypted_author_id")
	public String encryptedAuthorId;

	public I18nNovelGenre genre;

	@SerializedName("time_zone")
	public String timeZone;

	@SerializedName("real_time_feature")
	public String realTimeFeature;

	@SerializedName("last_sequel_read_recall_book_id")
	public String lastSequelReadRecallBookId;

	/**
	 * Being a primitive boolean, isLastClicked is sent as false unless set.
	 */
	@SerializedName("is_last_clicked")
	public boolean isLastClicked;

	@SerializedName("last_show_id")
	public String lastShowId;

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	public String cid;

	/**
	 * lastChannelId is a long while reqScene below is an int; both default to 0.
	 */
	@SerializedName("last_channel_id")
	public long lastChannelId;

	@SerializedName("req_scene")
	public int reqScene;

	@SerializedName("task_key")
	public String taskKey;

	/**
	 * Only this field carries the ParamType.HEADER tag.
	 */
	@Param(ParamType.HEADER)
	@SerializedName("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
