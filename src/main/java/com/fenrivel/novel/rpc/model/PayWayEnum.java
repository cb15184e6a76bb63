package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PayWayEnum {
	@SerializedName("0")
	PAYWAY_UNKNOWN(0),
	@SerializedName("1")
	PAYWAY_WE_CHAT(1),
	@SerializedName("2")
	PAYWAY_ALIPAY(2),
	@SerializedName("100")
	PAYWAY_APPLE_IAP(100),
	;

	private final int value;

	private PayWayEnum(int value) {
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
	public static PayWayEnum findByValue(int value) { 
		// 0 resolves to PAYWAY_UNKNOWN, so an unset int maps to a constant rather than null.
		// Values 3 to 99 and anything above 100 return null.
		switch (value) {
			case 0:
				return PAYWAY_UNKNOWN;
			case 1:
				return PAYWAY_WE_CHAT;
			case 2:
				return PAYWAY_ALIPAY;
			case 100:
				return PAYWAY_APPLE_IAP;
			default:
				return null;
		}
	}
}
