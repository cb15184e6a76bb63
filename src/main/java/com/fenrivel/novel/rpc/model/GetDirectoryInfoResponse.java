package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Common response layout; data holds a GetDirectoryInfoData.
 */
@RpcKeep
public class GetDirectoryInfoResponse implements Serializable {
	public ApiErrorCode code;

	public String message;

	public GetDirectoryInfoData data;

	@b_2("log_id")
	public String logID;

	@b_2("tt_stable")
	public String tTStable;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
