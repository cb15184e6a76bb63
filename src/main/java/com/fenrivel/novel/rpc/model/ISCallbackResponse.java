/*
 * Returns the result of the reward callback as an error code, a message, a log id, a fallback-data
 * marker and an HTTP status code.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ISCallbackResponse implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    public ApiErrorCode code;       //错误码
    public String message;          //错误提示信息
    @SerializedName("log_id")
    public String logID;            //返回包日志ID
    @SerializedName("tt_stable")
    public String tTStable;         //返回包是否是托底数据
    /**
     * A primitive int, so a reply without "HttpCode" leaves it 0 rather than null.
     */
    @SerializedName("HttpCode")
    public int httpCode;            //http状态码
}
