package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserProfileData implements Serializable{

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = e_2.class;
	/**
	 * Holds a single UserProfile, which is null until assigned.
	 */
	@b_2("user_profile")
	public UserProfile userProfile;

}
