/*
 * Wraps one user profile under the JSON key "user_profile".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserProfileData implements Serializable{

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;
	/**
	 * Stays null when the key is absent.
	 */
	@SerializedName("user_profile")
	public UserProfile userProfile;

}
