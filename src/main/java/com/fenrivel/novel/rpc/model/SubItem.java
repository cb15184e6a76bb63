/*
 * Single show flag; as a primitive it reads false when the show key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SubItem implements Serializable {

    public boolean show;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
