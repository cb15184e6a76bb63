package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SerialRange {
	@b_2("0")
	All(0),
	@b_2("1")
	OneHundred(1),
	@b_2("2")
	TwoHundred(2),
	@b_2("3")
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
	 * Unlike SentenceTemplate, 0 is a real value here and maps to All. Only numbers outside 0 to 3
	 * give null.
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
