/*
 * Carries the same position fields as TextParaMatchData plus item_id, so one unit names its item
 * both by index and by long id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class TextParaMatchUnit implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("item_idx")
    public int itemIdx;
    public int para;
    @SerializedName("element_index")
    public int elementIndex;//第几个 小段
    @SerializedName("element_order")
    public int elementOrder;
    /**
     * itemId is a long while itemIdx is an int; they come from separate keys and neither is
     * derived from the other here.
     */
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("container_index")
    public int containerIndex;
    @SerializedName("start_time")
    public long startTime;
}
