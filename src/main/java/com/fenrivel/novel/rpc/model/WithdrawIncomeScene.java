/*
 * Enumerates three withdraw income scenes, each tied to a fixed int. That int is what goes on the
 * wire and what findByValue looks up.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum WithdrawIncomeScene {

	@SerializedName("0")
	WithdrawIncomeReadingPraise(0),

	@SerializedName("1")
	WithdrawIncomePushBook(1),

	@SerializedName("2")
	WithdrawIncomeCreationCenterIncome(2),

	;

	private final int value;

	WithdrawIncomeScene(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Maps an int back to its constant through an explicit switch, so reordering the constants
	 * leaves the mapping unchanged. Example: 1 returns WithdrawIncomePushBook.
	 */
	public static WithdrawIncomeScene findByValue(int value) {
	  switch (value) {

	  	case 0:
	  		return WithdrawIncomeScene.WithdrawIncomeReadingPraise;

	  	case 1:
	  		return WithdrawIncomeScene.WithdrawIncomePushBook;

	  	case 2:
	  		return WithdrawIncomeScene.WithdrawIncomeCreationCenterIncome;

	    // An unknown value such as 3 yields null instead of an exception, so callers must
	    // null-check the result.
	    default:
	      return null;
	  }
	}
}
