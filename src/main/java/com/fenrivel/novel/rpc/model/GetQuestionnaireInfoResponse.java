package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetQuestionnaireInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    public ApiErrorCode code;
    @b_2("log_id")
    public String logID;
    /**
     * The Java name data differs from its questionnaire_info key. Keep the two in step when
     * editing.
     */
    @b_2("questionnaire_info")
    public QuestionnaireInfo data;
    public String message;
    @b_2("tt_stable")
    public String tTStable;
}
