package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetDirectoryItemInfosData implements Serializable {
	/**
	 * Nested lists of boxed Integers, so the outer list, each inner list and each entry can be
	 * null.
	 */
	@b_2("item_tts_tones")
	public List<List<Integer>> itemTtsTones;

	@b_2("tts_tone_infos")
	public List<TtsToneInfo> ttsToneInfos;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
