/*
 * Time-point payload: a vid string, an md5 string under tts_content_md5 and a list of
 * AudioTimePoint entries.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.AudioTimePoint;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAudioTimePointData implements Serializable {

    public String vid;
    @SerializedName("tts_content_md5")
    public String ttsContentMd5;
    @SerializedName("time_points")
    public List<AudioTimePoint> timePoints;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
