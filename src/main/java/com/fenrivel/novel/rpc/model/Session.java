/*
 * Wraps the user id of a session for JSON transfer under the key "user_id".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Session implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;

	/**
	 * Defaults to 0, so an absent "user_id" reads as 0.
	 */
	@SerializedName("user_id")
	public long userId = 0;
}
