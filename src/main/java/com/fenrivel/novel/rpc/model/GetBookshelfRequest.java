/*
 * Plain Serializable holder for a bookshelf call's parameters, which Gson reads and writes under
 * the keys in its SerializedName annotations. The isFromWeb flag also carries a ParamType.HEADER
 * tag that the other fields lack.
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
public class GetBookshelfRequest implements Serializable {
	@SerializedName("book_types")
	public String bookTypes;

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	@Param(ParamType.HEADER)
	@SerializedName("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
