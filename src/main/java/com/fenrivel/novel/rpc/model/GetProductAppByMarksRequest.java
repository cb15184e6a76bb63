package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Unlike most sibling requests, this one carries no NovelCommonParam field.
 */
@RpcKeep
public class GetProductAppByMarksRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * appId is a primitive int, so it reads 0 when unset. The package name fields stay null unless
     * given.
     */
    @b_2("app_id")
    public int appId;
    @b_2("tt_app_key")
    public String ttAppKey;
    @b_2("app_name")
    public String appName;
    @b_2("app_cn_name")
    public String appCnName;
    @b_2("android_package")
    public String androidPackage;
    @b_2("iphone_package")
    public String iphonePackage;
    @b_2("ipad_package")
    public String ipadPackage;
    @b_2("winphone_package")
    public String winphonePackage;
}
