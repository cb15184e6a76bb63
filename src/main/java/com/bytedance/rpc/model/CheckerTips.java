package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CheckerTips implements Serializable {

    public String type;

    public String toast;

    @b_2("task_done_result")
    public int taskDoneResult;

    @b_2("fail_reason")
    public int failReason;

    /**
     * Stays null when never assigned; check it before reading any Popup field.
     */
    public Popup popup;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
