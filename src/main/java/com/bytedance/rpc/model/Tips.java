package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Matches CheckerTips except that it lacks failReason; popup may be null here too.
 */
@RpcKeep
public class Tips implements Serializable {

    public String type;

    public String toast;

    @b_2("task_done_result")
    public int taskDoneResult;

    public Popup popup;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
