package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OkSpinCallbackData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = e_2.class;
    /**
     * coinCnt is a long and orderId is a string. Both start at Java defaults.
     */
    @b_2("coin_cnt")
    public long coinCnt;
    @b_2("order_id")
    public String orderId;

    public OkSpinCallbackData() {
    }
}
