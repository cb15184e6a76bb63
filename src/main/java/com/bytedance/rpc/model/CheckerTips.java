/*
 * Result of a check shown to the user: a type, toast text, an int task-done result, an int failure
 * code, and a nested Popup read from the same JSON.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CheckerTips implements Serializable {

    public String type;

    public String toast;

    @SerializedName("task_done_result")
    public int taskDoneResult;

    @SerializedName("fail_reason")
    public int failReason;

    public Popup popup;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
