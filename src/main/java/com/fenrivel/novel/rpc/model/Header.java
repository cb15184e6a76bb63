/*
 * Serializable metadata record whose JSON keys are capitalised names such as BornIP and Topic,
 * unlike the snake_case keys of the other models. Most fields are strings; the three long fields,
 * BornTime, Delay and Offset, are 0 when absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Map;

@RpcKeep
public class Header implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("BornIP")
    public String bornIP;
    @SerializedName("BornIdc")
    public String bornIdc;
    @SerializedName("BornRegion")
    public String bornRegion;
    @SerializedName("BornTime")
    public long bornTime;
    @SerializedName("Delay")
    public long delay;
    @SerializedName("DeliverTraceInfo")
    public String deliverTraceInfo;
    @SerializedName("EventName")
    public String eventName;
    /**
     * Free-form string-to-string pairs; null rather than an empty map when the Extend key is
     * absent.
     */
    @SerializedName("Extend")
    public Map<String, String> extend;
    @SerializedName("Group")
    public String group;
    @SerializedName("LogID")
    public String logID;
    @SerializedName("MsgId")
    public String msgId;
    @SerializedName("Offset")
    public long offset;
    @SerializedName("PSM")
    public String pSM;
    @SerializedName("Partition")
    public String partition;
    /**
     * Raw bytes held in a ByteBuffer, whose position and limit decide which bytes are read, so
     * reading it directly moves its position unless a duplicate is used.
     */
    @SerializedName("SearchKey")
    public ByteBuffer searchKey;
    @SerializedName("Tag")
    public String tag;
    @SerializedName("Topic")
    public String topic;
    @SerializedName("TraceInfo")
    public String traceInfo;
}
