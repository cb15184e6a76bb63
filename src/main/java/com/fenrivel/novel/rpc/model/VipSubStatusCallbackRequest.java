/*
 * Holds a status callback request: common parameters under "NovelCommonParam" and the request and
 * sign strings, both marked ParamType.BODY.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class VipSubStatusCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Has no Param annotation, so this field takes the default placement.
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @Param(ParamType.BODY)
    public String request;
    @Param(ParamType.BODY)
    public String sign;
}
