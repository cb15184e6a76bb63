/*
 * Carries two display-count limits for a popup, read from and written to JSON under snake_case
 * keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SequelRecallPopConf implements Serializable{
	/**
	 * With the serialVersionUID fixed, Java serialization treats a stream as matching this class
	 * even after fields change, as long as the field types remain compatible.
	 */
	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;
	/**
	 * Both counts start at 0, so a key missing from the JSON leaves 0. That cannot be told apart
	 * from an explicit 0.
	 */
	@SerializedName("show_times_for_bid")
	public int showTimesForBid = 0;
	@SerializedName("show_times_day_for_did")
	public int showTimesDayForDid = 0;
}
