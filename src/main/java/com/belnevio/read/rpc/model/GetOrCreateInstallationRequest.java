/*
 * Request carrying an Installation together with a user agent, an IP and an is_replaced_register
 * flag.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.Installation;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOrCreateInstallationRequest implements Serializable {

    /**
     * The Java field keeps the "is" prefix because the JSON key has it; a missing key reads as
     * false.
     */
    @SerializedName("is_replaced_register")
    public boolean isReplacedRegister;
    @SerializedName("user_agent")
    public String userAgent;
    public String ip;
    public Installation installation;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
