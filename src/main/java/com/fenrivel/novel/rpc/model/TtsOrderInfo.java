/*
 * A range given by a start and an end element order, both ints that default to 0 when their key is
 * missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class TtsOrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("start_element_order")
    public int startElementOrder;
    @SerializedName("end_element_order")
    public int endElementOrder;
}
