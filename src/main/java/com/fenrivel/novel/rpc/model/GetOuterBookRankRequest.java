package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.UgStateProvider;
import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class GetOuterBookRankRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * The only field marked ParamLocation.HEADER. Keep both annotations together when renaming it.
     */
    @app.rpc.annotation.RpcParam(ParamLocation.HEADER)
    @b_2("Authorization")
    public String authorization;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    public String region;
    public String os;
    public String language;
    public String gaid;
    public String openudid;

    @b_2("app_version")
    public String appVersion;

    @b_2("os_version")
    public String osVersion;

    @b_2("device_model")
    public String deviceModel;

    @b_2("device_resolution")
    public String deviceResolution;

    @b_2("device_type")
    public String deviceType;

    /**
     * A primitive long that reads 0 when unset, so an unset value and an explicit zero look the
     * same.
     */
    @b_2("max_abstract_len")
    public long maxAbstractLen;
}
