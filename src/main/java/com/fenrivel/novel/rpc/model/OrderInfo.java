package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = e_2.class;
    /**
     * Both bounds are ints and are 0 in a new instance.
     */
    @b_2("start_element_order")
    public int startElementOrder;
    @b_2("end_element_order")
    public int endElementOrder;

    public OrderInfo() {
    }
}
