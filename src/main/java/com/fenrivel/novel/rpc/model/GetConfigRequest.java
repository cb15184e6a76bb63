/*
 * Config request that sends a list of field name strings under require_fields, together with the
 * common parameters; it has no header-tagged field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetConfigRequest implements Serializable {
	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	@SerializedName("require_fields")
	public List<String> requireFields;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
