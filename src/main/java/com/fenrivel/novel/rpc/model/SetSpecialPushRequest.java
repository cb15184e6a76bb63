/*
 * Sends special push settings together with the common novel parameters, under the keys
 * "NovelCommonParam" and "data".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetSpecialPushRequest implements Serializable{

    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;
	public SpecialPushData data;
}
