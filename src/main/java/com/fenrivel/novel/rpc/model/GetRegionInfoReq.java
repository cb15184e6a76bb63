package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetRegionInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * These keys are capitalized (IP, UserID, MCC) rather than snake_case. Every field is a String
     * and stays null unless set.
     */
    @b_2("IP")
    public String iP;
    @b_2("UserID")
    public String userID;
    @b_2("MCC")
    public String mCC;
    @b_2("DeviceID")
    public String deviceID;
    @b_2("InstallID")
    public String installID;
    @b_2("AppID")
    public String appID;
}
