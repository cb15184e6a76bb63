/*
 * Request sending an Installation record with the client IP, the user agent and an
 * is_replaced_register flag; only two fields are annotated with snake_case keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOrCreateInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String ip;
    /**
     * Being primitive, this flag is always serialized and goes out as false when unset.
     */
    @SerializedName("is_replaced_register")
    public boolean isReplacedRegister;
    public Installation installation;
    @SerializedName("user_agent")
    public String userAgent;

}
