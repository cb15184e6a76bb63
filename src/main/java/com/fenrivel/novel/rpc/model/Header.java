package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Map;

@RpcKeep
public class Header implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    @b_2("BornIP")
    public String bornIP;
    @b_2("BornIdc")
    public String bornIdc;
    @b_2("BornRegion")
    public String bornRegion;
    /**
     * bornTime, delay and offset are primitive longs and read as 0 until set.
     */
    @b_2("BornTime")
    public long bornTime;
    @b_2("Delay")
    public long delay;
    @b_2("DeliverTraceInfo")
    public String deliverTraceInfo;
    @b_2("EventName")
    public String eventName;
    @b_2("Extend")
    public Map<String, String> extend;
    @b_2("Group")
    public String group;
    @b_2("LogID")
    public String logID;
    @b_2("MsgId")
    public String msgId;
    @b_2("Offset")
    public long offset;
    @b_2("PSM")
    public String pSM;
    @b_2("Partition")
    public String partition;
    /**
     * Reading a ByteBuffer with get() advances its position. Read through duplicate() so other
     * readers still see the same bytes.
     */
    @b_2("SearchKey")
    public ByteBuffer searchKey;
    @b_2("Tag")
    public String tag;
    @b_2("Topic")
    public String topic;
    @b_2("TraceInfo")
    public String traceInfo;
}
