/*
 * Parameters for a cold start info call, written by Gson: an EventType, a key string, a list of
 * AttributeInfo entries under attribute_info, and the common parameters. It has no header-tagged
 * field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetColdStartInfoRequest implements Serializable {
	public EventType type;

	public String key;

	@SerializedName("attribute_info")
	public List<AttributeInfo> attributeInfo;

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
