package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetSpecialPushRequest implements Serializable{

    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e_2.class;

	@b_2("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;
	/**
	 * Unlike novelCommonParam, this field has no annotation string. Both fields start as null.
	 */
	public SpecialPushData data;
}
