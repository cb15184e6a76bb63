/*
 * Response to a settings fetch: an error number and tip text, a status code, and the SettingsData
 * payload. The int codes stay zero when absent from the JSON.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SettingsGetResponse implements Serializable {

    @SerializedName("err_no")
    public int errNo;

    @SerializedName("err_tips")
    public String errTips;

    @SerializedName("status_code")
    public int statusCode;

    public SettingsData data;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
