/*
 * Five plain strings for a business area, with no @SerializedName, so each JSON key is exactly the
 * field name, such as businessarea.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BusinessArea implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    public String businessarea;

    public String id;

    public String location;

    public String name;

    public String sid;
}
