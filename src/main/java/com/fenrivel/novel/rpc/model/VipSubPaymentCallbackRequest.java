package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.annotation.PartLocation;
import app.net.rpc.annotation.UgStateProvider;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * request and sign both go in the body. novelCommonParam has no PartLocation and uses the default
 * placement.
 */
@UgStateProvider
@RpcKeep
public class VipSubPaymentCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @FieldAlias("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @PartLocation(ParamLocation.BODY)
    public String request;
    @PartLocation(ParamLocation.BODY)
    public String sign;
}
