/*
 * Response decoded by Gson that has two payloads in place of a single data field: cold_start_data
 * maps to a Data object and book_data to BookData, alongside code, message, log_id and tt_stable.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetColdStartInfoResponse implements Serializable {
	public ApiErrorCode code;

	public String message;

	@SerializedName("cold_start_data")
	public Data coldStartData;

	@SerializedName("book_data")
	public BookData bookData;

	@SerializedName("log_id")
	public String logID;

	@SerializedName("tt_stable")
	public String tTStable;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
