/*
 * One filter rule: a string key and its list of value pairs, the list read from the singular JSON
 * key rule_value.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CategoryFilterRule implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("rule_key")
    public String ruleKey;

    @SerializedName("rule_value")
    public List<RuleValuePair> ruleValues;
}
