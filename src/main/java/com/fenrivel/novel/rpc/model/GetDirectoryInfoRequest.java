/*
 * Directory request for a book: ids and a limit, four need_* booleans, and a checksum pair under
 * the same keys as in GetDirectoryInfoData. It also carries the common parameters and a
 * header-tagged isFromWeb flag.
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
public class GetDirectoryInfoRequest implements Serializable {
	@SerializedName("book_id")
	public String bookId;

	/**
	 * Read and write this field as itmeId; Gson maps it to the item_id key.
	 */
	@SerializedName("item_id")
	public String itmeId;

	/**
	 * limit is an int, sent as 0 when unset.
	 */
	public int limit;

	@SerializedName("need_item_info")
	public boolean needItemInfo;

	@SerializedName("need_user_read_item_id_list")
	public boolean needUserReadItemIdList;

	@SerializedName("need_comic_item_size")
	public boolean needComicItemSize;

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	@SerializedName("need_comic_thumb_url")
	public boolean needComicThumbUrl;

	@SerializedName("chapter_checksum")
	public String chapterChecksum;

	@SerializedName("checksum_chapter_num")
	public long checksumChapterNum;

	@Param(ParamType.HEADER)
	@SerializedName("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
