package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A video's play model as JSON text, with its size and when the model's urls expire.
 */
@RpcKeep
public class VideoModelData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("video_model")
    public String videoModel;
    @SerializedName("video_width")
    public int videoWidth;
    @SerializedName("video_height")
    public int videoHeight;
    @SerializedName("expire_time")
    public long expireTime;
}
