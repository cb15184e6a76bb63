/*
 * Directory payload that Gson decodes into string lists under item_list, version_list,
 * volume_list, title_list and read_item_id_list. Alongside these it holds an ApiBookInfo, a
 * LoadStatus, comic item sizes, thumbnail urls and a checksum pair.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetDirectoryInfoData implements Serializable {
	@SerializedName("item_list")
	public List<String> itemList;

	@SerializedName("version_list")
	public List<String> versionList;

	@SerializedName("volume_list")
	public List<String> volumeList;

	@SerializedName("book_info")
	public ApiBookInfo bookInfo;

	@SerializedName("title_list")
	public List<String> titleList;

	@SerializedName("read_item_id_list")
	public List<String> readItemIdList;

	@SerializedName("load_status")
	public LoadStatus loadStatus;

	/**
	 * The sizes are boxed Longs, so an entry can be null if the JSON list holds null.
	 */
	@SerializedName("comic_item_size_list")
	public List<Long> comicItemSizeList;

	@SerializedName("comic_thumb_url")
	public List<String> comicThumbUrl;

	@SerializedName("chapter_checksum")
	public String chapterChecksum;

	/**
	 * checksumChapterNum is a primitive long, 0 when absent, while chapterChecksum above stays
	 * null.
	 */
	@SerializedName("checksum_chapter_num")
	public long checksumChapterNum;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
