package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * request and sign both go in the body. novelCommonParam has no Param and uses the default
 * placement.
 */
@UgStateProvider
@RpcKeep
public class VipSubPaymentCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @Param(ParamType.BODY)
    public String request;
    @Param(ParamType.BODY)
    public String sign;
}
