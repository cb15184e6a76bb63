package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAudioTimePointData implements Serializable {

    public String vid;
    @FieldAlias("tts_content_md5")
    public String ttsContentMd5;
    /**
     * Null until filled. Check for null before iterating the time points.
     */
    @FieldAlias("time_points")
    public List<AudioTimePoint> timePoints;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
