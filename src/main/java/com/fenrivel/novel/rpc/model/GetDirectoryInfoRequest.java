package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.FieldSource;
import app.rpc.annotation.UgStateProvider;
import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The need* flags are primitive booleans, so leaving one unset is the same as setting it to false.
 */
@RpcKeep

@UgStateProvider
public class GetDirectoryInfoRequest implements Serializable {
	@b_2("book_id")
	public String bookId;

	@b_2("item_id")
	public String itmeId;

	/**
	 * Primitive int, so an unset limit is 0.
	 */
	public int limit;

	@b_2("need_item_info")
	public boolean needItemInfo;

	@b_2("need_user_read_item_id_list")
	public boolean needUserReadItemIdList;

	@b_2("need_comic_item_size")
	public boolean needComicItemSize;

	@b_2("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	@b_2("need_comic_thumb_url")
	public boolean needComicThumbUrl;

	/**
	 * The same pair as chapterChecksum and checksumChapterNum in GetDirectoryInfoData.
	 */
	@b_2("chapter_checksum")
	public String chapterChecksum;

	@b_2("checksum_chapter_num")
	public long checksumChapterNum;

	@FieldSource(ParamLocation.HEADER)
	@b_2("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
