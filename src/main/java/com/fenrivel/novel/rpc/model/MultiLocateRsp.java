/*
 * Response holder whose LocationKV JSON object is read into a map from string keys to LocateRsp
 * results.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MultiLocateRsp implements Serializable {

    @SerializedName("LocationKV")
    public Map<String, LocateRsp> locationKV;

    /**
     * Fixed stream version for Java serialization; changing it stops reading of instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

}
