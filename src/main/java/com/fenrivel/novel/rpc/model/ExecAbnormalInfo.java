/*
 * Serializable record holding two lists of longs, under ErrRules and TimeoutFactors, and two
 * booleans, under RuleAbnormal and FactorAbnormal, read from PascalCase JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ExecAbnormalInfo implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    /**
     * If the key is absent, Gson leaves this list null rather than empty; check for null before
     * iterating.
     */
    @SerializedName(value = "ErrRules")
    public List<Long> errRules;
    @SerializedName(value = "TimeoutFactors")
    public List<Long> timeoutFactors;
    @SerializedName(value = "RuleAbnormal")
    public boolean ruleAbnormal;
    @SerializedName(value = "FactorAbnormal")
    public boolean factorAbnormal;
}
