/*
 * Holds a start and an end element order as ints under the start_element_order and
 * end_element_order keys. Both default to 0 when the keys are absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = ParamType.class;
    @SerializedName("start_element_order")
    public int startElementOrder;
    @SerializedName("end_element_order")
    public int endElementOrder;

    public OrderInfo() {
    }
}
