package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Both values are Strings and stay null when absent.
 */
@RpcKeep
public class GetDeviceKeysResponse implements Serializable {
	@b_2("DidCryptoAesKey")
	public String didCryptoAesKey;

	@b_2("DeviceTokenAesKey")
	public String deviceTokenAesKey;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
