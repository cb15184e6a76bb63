package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SequelRecallPopConf implements Serializable{
	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = e_2.class;
	/**
	 * Both counters start at 0 in a freshly built object until they are assigned.
	 */
	@b_2("show_times_for_bid")
	public int showTimesForBid = 0;
	@b_2("show_times_day_for_did")
	public int showTimesDayForDid = 0;
}
