package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Primitive booleans, so a missing value reads false, the same as an explicit false.
 */
@RpcKeep
public class GetDeviceStatusRsp implements Serializable {
	@b_2("EnableLocationMode")
	public boolean enableLocationMode;

	@b_2("EnablePermission")
	public boolean enablePermission;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
