package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Holds only a Location, with no code or message fields.
 */
@RpcKeep
public class GetGPSInfoRsp implements Serializable {
	@b_2("Location")
	public Location location;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
