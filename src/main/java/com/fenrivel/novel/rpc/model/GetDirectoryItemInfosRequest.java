/*
 * Request naming item ids and a book language string, with the common parameters; isFromWeb is
 * tagged ParamType.HEADER. An empty itemIds list goes out as [], while a null one is omitted under
 * default Gson settings.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep

@UgStateProvider
public class GetDirectoryItemInfosRequest implements Serializable {
	@SerializedName("item_ids")
	public List<String> itemIds;

	@SerializedName("book_language")
	public String bookLanguage;

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	@Param(ParamType.HEADER)
	@SerializedName("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
