package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Has no isFromWeb header field.
 */
@RpcKeep
public class GetConfigRequest implements Serializable {
	@b_2("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	/**
	 * Null and an empty list are distinct values for requireFields.
	 */
	@b_2("require_fields")
	public List<String> requireFields;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
