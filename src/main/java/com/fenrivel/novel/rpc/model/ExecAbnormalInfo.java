package com.fenrivel.novel.rpc.model;

import app.rpc.serialize.fieldtype.FieldTypes;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ExecAbnormalInfo implements Serializable {

    private static Class fieldTypeClassRef = FieldTypes.class;
    private static final long serialVersionUID = 0L;
    @b_2(value = "ErrRules")
    public List<Long> errRules;
    @b_2(value = "TimeoutFactors")
    public List<Long> timeoutFactors;
    /**
     * The boolean flags default to false when never set, while the two lists stay null. Check the
     * lists for null before iterating.
     */
    @b_2(value = "RuleAbnormal")
    public boolean ruleAbnormal;
    @b_2(value = "FactorAbnormal")
    public boolean factorAbnormal;
}
