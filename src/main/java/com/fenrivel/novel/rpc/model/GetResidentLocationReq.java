package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetResidentLocationReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * The keys are capitalized, as in GetRegionInfoReq. Every field is a String and stays null
     * unless set.
     */
    @b_2("ISOLanguage")
    public String iSOLanguage;
    @b_2("DeviceID")
    public String deviceID;
    @b_2("AppID")
    public String appID;

}
