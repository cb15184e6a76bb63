/*
 * Wraps an item version and two lists of AudioTimePoint stored under separate keys, time_points
 * and audio_time_points; Gson fills each list on its own, and either is null when its key is
 * absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AudioTimePointData implements Serializable {
    @SerializedName("item_version")
    public String itemVersion;
    @SerializedName("time_points")
    public List<AudioTimePoint> timePoints;
    @SerializedName("audio_time_points")
    public List<AudioTimePoint> audioTimePoints;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
