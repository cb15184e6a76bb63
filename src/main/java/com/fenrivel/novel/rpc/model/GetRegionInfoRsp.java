package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetRegionInfoRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * country and residentCountry share the Country type, and either may be null when it is not
     * set.
     */
    @b_2("Country")
    public Country country;
    @b_2("ResidentCountry")
    public Country residentCountry;
}
