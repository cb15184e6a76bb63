/*
 * Payload with per-item tone lists, held as a list of Integer lists under item_tts_tones, and
 * TtsToneInfo entries under tts_tone_infos; each is null when absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetDirectoryItemInfosData implements Serializable {
	@SerializedName("item_tts_tones")
	public List<List<Integer>> itemTtsTones;

	@SerializedName("tts_tone_infos")
	public List<TtsToneInfo> ttsToneInfos;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
