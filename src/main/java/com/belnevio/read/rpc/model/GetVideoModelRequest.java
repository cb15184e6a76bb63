/*
 * Video model request: a video id, a VideoPlatformType, a flag for all definitions, an OS-player
 * flag, a raw URI, a headers map and two common-parameter objects under PascalCase keys.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.I18nNovelCommonParam;
import com.fenrivel.novel.rpc.model.AgwCommonParam;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@UgStateProvider
@RpcKeep
public class GetVideoModelRequest implements Serializable {

    @SerializedName("video_id")
    public String videoId;
    @SerializedName("need_all_video_definition")
    public boolean needAllVideoDefinition;
    @SerializedName("video_platform")
    public VideoPlatformType videoPlatform;
    /**
     * Maps each header name to a list of values, so one name can carry several. Gson writes it as
     * a JSON object whose values are arrays.
     */
    public Map<String, List<String>> headers;
    @SerializedName("CommonParam")
    public AgwCommonParam commonParam;
    @SerializedName("use_os_player")
    public boolean useOsPlayer;
    @SerializedName("raw_uri")
    public String rawUri;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
