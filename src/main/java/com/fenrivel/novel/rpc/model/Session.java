package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Session implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = e_2.class;

	/**
	 * Starts at 0 until it is assigned.
	 */
	@b_2("user_id")
	public long userId = 0;
}
