package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Both IDs are strings that stay null until assigned, so compare them with equals.
 */
@RpcKeep
public class VipSubscribeOrderData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @FieldAlias("order_id")
    public String orderID;
    @FieldAlias("subscribe_id")
    public String subscribeID;
}
