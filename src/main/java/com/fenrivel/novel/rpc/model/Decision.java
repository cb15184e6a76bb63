/*
 * Holds one decision result as a Gson-mapped bean. Its JSON keys are PascalCase, as each
 * annotation spells them, unlike the snake_case keys of sibling models.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class Decision implements java.io.Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("Decision")
    public String decision;
    @SerializedName("DecisionID")
    public long decisionID;
    @SerializedName("TOBOutput")
    public String tOBOutput;
    @SerializedName("HitStatus")
    public String hitStatus;
    @SerializedName("DecisionRuleID")
    public String decisionRuleID;
    /**
     * ErrCode and DecisionID both read as 0 when absent from the JSON, so 0 cannot show whether
     * the key was sent.
     */
    @SerializedName("ErrCode")
    public int errCode;
    @SerializedName("ErrMsg")
    public String errMsg;
    @SerializedName("ExecAbnormalInfo")
    public ExecAbnormalInfo execAbnormalInfo;
    @SerializedName("DecisionDetail")
    public String decisionDetail;
}
