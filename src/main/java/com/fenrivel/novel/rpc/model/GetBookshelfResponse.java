package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Shares the code, message, data, logID and tTStable layout of the other responses; only the data
 * type differs.
 */
@RpcKeep
public class GetBookshelfResponse implements Serializable {
	public ApiErrorCode code;

	public String message;

	/**
	 * BookshelfBookData must also be Serializable, or writing a non-null value throws
	 * NotSerializableException.
	 */
	public BookshelfBookData data;

	@b_2("log_id")
	public String logID;

	@b_2("tt_stable")
	public String tTStable;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
