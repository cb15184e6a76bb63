package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PayType {
	@SerializedName("0")
	UNKNOW(0),


	@SerializedName("99")
	GOOGLE_PAY(99),

	@SerializedName("100")
	APPLE_PAY(100),
	;

	private final int value;

	PayType(int value) {
		this.value = value;
	}

	/**
	 * Returns the integer value of this constant.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Finds the constant with the given integer value.
	 * @return null if the value is not found.
	 */
	public static PayType findByValue(int value) {
		// 0 resolves to UNKNOW, so an unset int still yields a constant. Values 1 to 98 and
		// anything above 100 return null.
		switch (value) {
			case 0:
				return UNKNOW;
			case 99:
				return GOOGLE_PAY;
			case 100:
				return APPLE_PAY;
			default:
				return null;
		}
	}

}
