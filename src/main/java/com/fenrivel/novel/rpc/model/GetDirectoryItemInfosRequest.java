package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.FieldSource;
import app.rpc.annotation.UgStateProvider;
import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * isFromWeb is the only field with a HEADER location.
 */
@RpcKeep

@UgStateProvider
public class GetDirectoryItemInfosRequest implements Serializable {
	/**
	 * Null and an empty itemIds list are distinct values.
	 */
	@b_2("item_ids")
	public List<String> itemIds;

	@b_2("book_language")
	public String bookLanguage;

	@b_2("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	@FieldSource(ParamLocation.HEADER)
	@b_2("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
