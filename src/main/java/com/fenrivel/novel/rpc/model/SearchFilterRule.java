/*
 * Describes one search filter: a key, its list of RuleValuePair options and a selected index, read
 * from rule_key, rule_value and selected_rule_index.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchFilterRule  implements Serializable {
    @SerializedName("rule_key")
    public String ruleKey;
    @SerializedName("rule_value")
    public List<RuleValuePair> ruleValues;
    /**
     * This is a primitive long, so it reads 0 when the JSON omits the key.
     */
    @SerializedName("selected_rule_index")
    public long selectedRuleIndex;

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
