/*
 * Response holding two key strings that Gson reads from DidCryptoAesKey and DeviceTokenAesKey;
 * either stays null when the JSON omits it.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceKeysResponse implements Serializable {
	@SerializedName("DidCryptoAesKey")
	public String didCryptoAesKey;

	@SerializedName("DeviceTokenAesKey")
	public String deviceTokenAesKey;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
