/*
 * Enumerates serial-length buckets as numeric codes 0 to 3, which Gson sends as the strings "0" to
 * "3".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SerialRange {
	@SerializedName("0")
	All(0),
	@SerializedName("1")
	OneHundred(1),
	@SerializedName("2")
	TwoHundred(2),
	@SerializedName("3")
	OverTwoHundred(3),
	;

	private final int value;

	private SerialRange(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Maps a code back to its bucket, for example 2 gives TwoHundred. Any other code, such as 4 or
	 * -1, returns null, so callers must check for null.
	 */
	public static SerialRange findByValue(int value) {
		switch(value) {
		case 0: return All;
		case 1: return OneHundred;
		case 2: return TwoHundred;
		case 3: return OverTwoHundred;
		default: return null;
		}
	}
}
