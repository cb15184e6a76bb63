package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchFilterRule  implements Serializable {
    @b_2("rule_key")
    public String ruleKey;
    @b_2("rule_value")
    public List<RuleValuePair> ruleValues;
    /**
     * selectedRuleIndex is a long, so it needs a range check and an int cast before it can index
     * ruleValues.
     */
    @b_2("selected_rule_index")
    public long selectedRuleIndex;

    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
}
