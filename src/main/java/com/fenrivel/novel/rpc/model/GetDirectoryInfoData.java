package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Each list is a separate field, and nothing here makes them the same length.
 */
@RpcKeep
public class GetDirectoryInfoData implements Serializable {
	@b_2("item_list")
	public List<String> itemList;

	@b_2("version_list")
	public List<String> versionList;

	@b_2("volume_list")
	public List<String> volumeList;

	@b_2("book_info")
	public ApiBookInfo bookInfo;

	@b_2("title_list")
	public List<String> titleList;

	@b_2("read_item_id_list")
	public List<String> readItemIdList;

	@b_2("load_status")
	public LoadStatus loadStatus;

	/**
	 * Boxed Long elements, so single entries can be null, not only the list itself.
	 */
	@b_2("comic_item_size_list")
	public List<Long> comicItemSizeList;

	@b_2("comic_thumb_url")
	public List<String> comicThumbUrl;

	@b_2("chapter_checksum")
	public String chapterChecksum;

	/**
	 * Primitive long, so an unset value reads 0. It pairs with chapterChecksum, the same two
	 * fields that GetDirectoryInfoRequest carries.
	 */
	@b_2("checksum_chapter_num")
	public long checksumChapterNum;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
