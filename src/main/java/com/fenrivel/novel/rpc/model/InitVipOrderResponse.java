/*
 * Returns the created VIP order as VipOrderData, along with an error code, a message, a log id and
 * a fallback-data marker. Unlike ISCallbackResponse, it has no HTTP status field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class InitVipOrderResponse implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    public VipOrderData data;      //vip订单数据
    public ApiErrorCode code;      //错误码
    public String message;         //错误提示信息
    @SerializedName("log_id")
    public String logID;           //返回包日志ID
    @SerializedName("tt_stable")
    public String tTStable;        //返回包是否是托底数据
}
