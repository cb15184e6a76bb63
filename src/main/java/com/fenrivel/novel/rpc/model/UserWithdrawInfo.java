package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserWithdrawInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * The balance arrives as a string, so parse it explicitly and read it together with currency.
     */
    public String balance;
    @FieldAlias("can_withdraw")
    public boolean canWithdraw;
    @FieldAlias("cannot_reason")
    public String cannotReason;
    public String currency;
}
