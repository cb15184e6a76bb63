/*
 * Enumerates four withdraw order states, each tied to a fixed int used on the wire. findByValue
 * turns a received number back into its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum WithdrawOrderStatus {

	/**
	 * With Gson, each constant reads and writes as its quoted number, here "0", instead of its
	 * Java name.
	 */
	@SerializedName("0")
	OrderCreate(0),

	@SerializedName("1")
	BalancePreDeduct(1),

	@SerializedName("2")
	OrderSucc(2),

	@SerializedName("3")
	OrderFailed(3),

	;

	private final int value;

	WithdrawOrderStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Looks values up through a switch instead of ordinal(), so the numbers stay fixed even if
	 * constants are reordered. Example: 2 returns OrderSucc.
	 */
	public static WithdrawOrderStatus findByValue(int value) {
	  switch (value) {

	  	case 0:
	  		return WithdrawOrderStatus.OrderCreate;

	  	case 1:
	  		return WithdrawOrderStatus.BalancePreDeduct;

	  	case 2:
	  		return WithdrawOrderStatus.OrderSucc;

	  	case 3:
	  		return WithdrawOrderStatus.OrderFailed;

	    // Any other value, for example 4 or -1, returns null rather than throwing.
	    default:
	      return null;
	  }
	}
}
