/*
 * Parameters for a paged category list call, mapped by Gson to JSON keys. Because offset and limit
 * are primitive longs, an unset value is sent as 0 rather than left out.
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
public class GetCategoryListRequest implements Serializable {
	public long offset;

	public long limit;

	@SerializedName("category_id")
	public String categoryId;

	@SerializedName("book_status")
	public String bookStatus;

	public NovelGender gender;

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	/**
	 * Only this field carries the ParamType.HEADER tag; the rest have only Gson key names.
	 */
	@Param(ParamType.HEADER)
	@SerializedName("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
