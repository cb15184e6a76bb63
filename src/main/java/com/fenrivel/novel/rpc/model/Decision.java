package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class Decision implements java.io.Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("Decision")
    public String decision;
    @b_2("DecisionID")
    public long decisionID;
    @b_2("TOBOutput")
    public String tOBOutput;
    @b_2("HitStatus")
    public String hitStatus;
    @b_2("DecisionRuleID")
    public String decisionRuleID;
    /**
     * Primitive int, so an unassigned code reads 0 and cannot be told apart from a real 0.
     */
    @b_2("ErrCode")
    public int errCode;
    @b_2("ErrMsg")
    public String errMsg;
    @b_2("ExecAbnormalInfo")
    public ExecAbnormalInfo execAbnormalInfo;
    @b_2("DecisionDetail")
    public String decisionDetail;
}
