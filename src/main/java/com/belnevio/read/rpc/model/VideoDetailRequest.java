package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Asks for a series' detail and its episodes; videoSeriesId may name several series, joined by
 * commas.
 */
@RpcKeep
public class VideoDetailRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("video_series_id")
    public String videoSeriesId;
    @SerializedName("vs_id_type")
    public VideoSeriesIdType vsIdType;
    public int source;
}
