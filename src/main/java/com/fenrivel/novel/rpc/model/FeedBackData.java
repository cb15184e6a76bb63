/*
 * Payload type with no instance fields, so Gson turns any JSON object given for it into a blank
 * instance.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FeedBackData implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    /**
     * Static, so neither Gson nor Java serialization reads or writes it.
     */
    private static Class fieldTypeClassRef = ParamType.class;
}
