/*
 * Locates a spot in text by item index, container index, paragraph, element index and element
 * order, plus a start time; TextParaMatchUnit has the same keys and adds item_id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class TextParaMatchData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("item_idx")
    public int itemIdx;
    @SerializedName("container_index")
    public int containerIndex;
    public int para;
    @SerializedName("element_index")
    public int elementIndex;
    @SerializedName("element_order")
    public int elementOrder;
    /**
     * Held as a long, unlike the int position fields above it.
     */
    @SerializedName("start_time")
    public long startTime;
}
