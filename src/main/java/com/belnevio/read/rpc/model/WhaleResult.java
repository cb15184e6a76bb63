package com.belnevio.read.rpc.model;

import app.common.rpc.serial.FieldTypeRef;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WhaleResult implements Serializable {

    /**
     * A fixed serial version keeps old serialized copies loadable after compatible field additions
     * or removals.
     */
    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

    public String decision;

    @b_2("block_conf")
    public BlockDecisionConf blockConf;

    @b_2("mock_conf")
    public MockDecisionConf mockConf;

    @b_2("custom_conf")
    public String customConf;
}
