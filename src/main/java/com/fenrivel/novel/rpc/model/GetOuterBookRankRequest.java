/*
 * Request for an outer book ranking that combines an Authorization header with body fields: the
 * common parameter block, device and app details, region, language and a maximum abstract length.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class GetOuterBookRankRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * The only field marked ParamType.HEADER. Keep both annotations together when renaming it.
     */
    @app.rpc.annotation.Param(ParamType.HEADER)
    @SerializedName("Authorization")
    public String authorization;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    public String region;
    public String os;
    public String language;
    public String gaid;
    public String openudid;

    /**
     * The device and app fields below use snake_case keys, while NovelCommonParam above is
     * capitalised; each key must match exactly.
     */
    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("os_version")
    public String osVersion;

    @SerializedName("device_model")
    public String deviceModel;

    @SerializedName("device_resolution")
    public String deviceResolution;

    @SerializedName("device_type")
    public String deviceType;

    /**
     * A primitive long, so when unset Gson sends 0 rather than leaving the key out.
     */
    @SerializedName("max_abstract_len")
    public long maxAbstractLen;
}
