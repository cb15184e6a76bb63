/*
 * Like CheckerTips without the failure code: a type, toast text, an int task-done result and a
 * nested Popup.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Tips implements Serializable {

    public String type;

    public String toast;

    @SerializedName("task_done_result")
    public int taskDoneResult;

    public Popup popup;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
