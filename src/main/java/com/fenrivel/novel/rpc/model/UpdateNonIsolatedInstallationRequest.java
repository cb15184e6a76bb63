package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * Both members are references and stay null until assigned; this class does not fill them in.
     */
    public Installation installation;
    @b_2("installation_transaction_meta_data")
    public NonIsolatedInstallationTransactionMetaData installationTransactionMetaData;
}
