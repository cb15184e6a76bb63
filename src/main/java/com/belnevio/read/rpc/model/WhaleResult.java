/*
 * Serializable RPC result made of a decision string plus block, mock and custom settings. Gson
 * maps them to snake_case keys; decision has no @SerializedName, so it travels under its own field
 * name.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.BlockDecisionConf;
import com.fenrivel.novel.rpc.model.MockDecisionConf;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WhaleResult implements Serializable {

    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = ParamType.class;

    public String decision;

    @SerializedName("block_conf")
    public BlockDecisionConf blockConf;

    @SerializedName("mock_conf")
    public MockDecisionConf mockConf;

    /**
     * Custom settings arrive as a raw string, so any structure inside them is for the reader of
     * this field to parse.
     */
    @SerializedName("custom_conf")
    public String customConf;
}
