/*
 * Response envelope filled by Gson: code and message give the outcome, data holds a
 * BookshelfBookData payload, and log_id and tt_stable arrive as strings, each null if the key is
 * absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookshelfResponse implements Serializable {
	public ApiErrorCode code;

	public String message;

	public BookshelfBookData data;

	@SerializedName("log_id")
	public String logID;

	@SerializedName("tt_stable")
	public String tTStable;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
