/*
 * Carries a request id, an occurrence time and a params string under the capitalized keys ReqID,
 * OccurTime and Params. Java supplies the implicit no-argument constructor.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OmegaRecordRequest implements Serializable
{
	private static final long serialVersionUID = 0L;
	private static Class<?> fieldTypeClassRef = ParamType.class;
	@SerializedName("ReqID") public String reqID; @SerializedName("OccurTime") public long occurTime; @SerializedName("Params") public String params; 
}
