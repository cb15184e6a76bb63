/*
 * Wraps one video_data JSON object, which Gson maps into videoData; it stays null when the key is
 * absent.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class VideoDetailData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("video_data")
    public VideoDetailVideoData videoData;
}
