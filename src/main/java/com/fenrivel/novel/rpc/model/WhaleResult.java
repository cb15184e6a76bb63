/*
 * Holds a decision result read from JSON: a decision string, mock and block configurations, and a
 * custom configuration kept as raw text. Gson maps the snake_case keys through @SerializedName,
 * while decision uses its own field name as the key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WhaleResult implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * Java serialization.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

    public String decision;

    @SerializedName("mock_conf")
    public MockDecisionConf mockConf;

    @SerializedName("block_conf")
    public BlockDecisionConf blockConf;

    @SerializedName("custom_conf")
    public String customConf;
}
