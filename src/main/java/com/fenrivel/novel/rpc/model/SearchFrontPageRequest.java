/*
 * Builds a search front page request from a shared I18nNovelCommonParam, a time zone string and
 * the last query, each mapped to its JSON key by @SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
@UgStateProvider
public class SearchFrontPageRequest implements Serializable {

    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName("time_zone")
    public String timeZone;
    @SerializedName("last_query")
    public String lastQuery;

    @Param(ParamType.QUERY)
    @SerializedName("feature_switch")
    public String featureSwitch;

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
