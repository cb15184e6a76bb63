package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OmegaRecordRequest implements Serializable
{
	private static final long serialVersionUID = 0L;
	private static Class<?> fieldTypeClassRef = e_2.class;
	/**
	 * The annotation names here use PascalCase, such as "ReqID". Keep them as written.
	 */
	@b_2("ReqID") public String reqID; @b_2("OccurTime") public long occurTime; @b_2("Params") public String params; 
}
