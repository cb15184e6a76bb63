/*
 * Carries one boolean switch read by Gson from the enable_filter_page key; a missing key leaves it
 * false.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FeatureSwitch implements Serializable {

    
    /**
     * Fixed at 0 so adding or removing fields does not change the UID that Java serialization
     * checks.
     */
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    
    @SerializedName("enable_filter_page")
    public boolean enableFilterPage;
}
