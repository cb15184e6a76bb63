package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * device and the transaction metadata are references and stay null unless assigned; appId
     * stays 0.
     */
    public Device device;
    @b_2("non_isolated_device_transaction_meta_data")
    public NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData;
    @b_2("app_id")
    public int appId;
}
