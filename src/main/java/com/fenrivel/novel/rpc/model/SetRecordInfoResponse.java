package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SetRecordInfoResponse implements Serializable{

    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * code and message carry no annotation, unlike logID, tTStable and surveyPreferCategories
     * below.
     */
    public ApiErrorCode code;
    public String message;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;

    @b_2("survey_prefer_categories")
    public List<String> surveyPreferCategories;
}
