package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A task's award, under "award_info". Nothing reads its content yet.
 */
@RpcKeep
public class AwardInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
