/*
 * Book list payload that pairs a list of OuterBookStruct entries with string event parameters and
 * an integer strategy type, all under snake_case keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class OuterBookRankData implements Serializable {
	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

	@SerializedName("book_datas")
	public List<OuterBookStruct> bookDatas;

	@SerializedName("event_params")
	public Map<String, String> eventParams;

	@SerializedName("strategy_type")
	public int strategyType;


}
