package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AmountNew implements Serializable {

    /**
     * Defaults to 0 if never assigned, so a zero amount and a missing one look alike.
     */
    public int amount;

    @b_2("amount_type")
    public String amountType;

    @b_2("amount_image")
    public String amountImage;

    @b_2("amount_str")
    public String amountStr;

    @b_2("amount_text")
    public String amountText;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
