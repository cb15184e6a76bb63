/*
 * Holds an Installation and its NonIsolatedInstallationTransactionMetaData. The metadata is
 * written under the key installation_transaction_meta_data, which is shorter than its field type's
 * name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public Installation installation;
    @SerializedName("installation_transaction_meta_data")
    public NonIsolatedInstallationTransactionMetaData installationTransactionMetaData;
}
