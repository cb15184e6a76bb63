package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.FieldSource;
import app.rpc.annotation.UgStateProvider;
import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Plan request; only isFromWeb has a HEADER location.
 */
@RpcKeep

@UgStateProvider
public class GetCommonPlanRequest implements Serializable {
	@b_2("plan_source")
	public String planSource;

	public String key;

	@b_2("category_id")
	public String categoryId;

	@b_2("book_id")
	public String bookId;

	@b_2("encrypted_author_id")
	public String encryptedAuthorId;

	public I18nNovelGenre genre;

	@b_2("time_zone")
	public String timeZone;

	@b_2("real_time_feature")
	public String realTimeFeature;

	@b_2("last_sequel_read_recall_book_id")
	public String lastSequelReadRecallBookId;

	/**
	 * Reads false when unset.
	 */
	@b_2("is_last_clicked")
	public boolean isLastClicked;

	@b_2("last_show_id")
	public String lastShowId;

	@b_2("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	public String cid;

	/**
	 * Primitive long, so an unset lastChannelId is 0 and cannot be told apart from an explicit 0.
	 */
	@b_2("last_channel_id")
	public long lastChannelId;

	/**
	 * A plain int that reads 0 when unset.
	 */
	@b_2("req_scene")
	public int reqScene;

	@b_2("task_key")
	public String taskKey;

	@FieldSource(ParamLocation.HEADER)
	@b_2("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
