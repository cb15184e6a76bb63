package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OmegaRecordResponse implements Serializable
{
	/**
	 * Declares no fields, so every instance carries only its type.
	 */
	private static final long serialVersionUID = 0L;
	private static Class<?> fieldTypeClassRef = e_2.class;
}
