package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * VIP period for a user. The times are primitive longs, so a missing value reads as 0.
 */
@RpcKeep
public class UserVipInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @FieldAlias("expire_time")
    public long expireTime;
    @FieldAlias("left_time")
    public long leftTime;
    @FieldAlias("start_time")
    public long startTime;
    public VipStatusType status;
}
