/*
 * Response holding an error code, a message, a log id and a numeric geo name ID.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetGeoNameIDResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    /**
     * A primitive long, so a missing geo_name_id decodes as 0 rather than null.
     */
    @SerializedName("geo_name_id")
    public long geoNameID;
    @SerializedName("log_id")
    public String logID;
    public String message;
}
