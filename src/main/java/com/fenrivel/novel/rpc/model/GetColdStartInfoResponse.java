package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Departs from the common layout, with two payloads, coldStartData and bookData, in place of a
 * single data field.
 */
@RpcKeep
public class GetColdStartInfoResponse implements Serializable {
	public ApiErrorCode code;

	public String message;

	@b_2("cold_start_data")
	public Data coldStartData;

	@b_2("book_data")
	public BookData bookData;

	@b_2("log_id")
	public String logID;

	@b_2("tt_stable")
	public String tTStable;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
