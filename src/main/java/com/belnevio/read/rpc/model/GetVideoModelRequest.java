package com.belnevio.read.rpc.model;

import app.rpc.annotation.UgStateProvider;
import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@UgStateProvider
@RpcKeep
public class GetVideoModelRequest implements Serializable {

    @FieldAlias("video_id")
    public String videoId;
    @FieldAlias("need_all_video_definition")
    public boolean needAllVideoDefinition;
    /**
     * Null when unset, unlike the boolean flags in this class, which default to false.
     */
    @FieldAlias("video_platform")
    public VideoPlatformType videoPlatform;
    /**
     * Each header name maps to a list, so a repeated header keeps all of its values.
     */
    public Map<String, List<String>> headers;
    @FieldAlias("CommonParam")
    public AgwCommonParam commonParam;
    @FieldAlias("use_os_player")
    public boolean useOsPlayer;
    @FieldAlias("raw_uri")
    public String rawUri;
    @FieldAlias("NovelCommonParam")
    public NovelCommonParam novelCommonParam;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
