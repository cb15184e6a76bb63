package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FloatView implements Serializable {

    @b_2("action_url")
    public String actionUrl;

    /**
     * An int holds IDs up to 2,147,483,647; larger values would not fit this field.
     */
    @b_2("activity_id")
    public int activityID;

    @b_2("new_style")
    public boolean newStyle;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
