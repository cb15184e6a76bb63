/*
 * Response listing the Installation and Device records found, plus the failed ids as boxed longs
 * under fail_ids; the other two keys match their field names.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public List<Installation> installs;
    @SerializedName("fail_ids")
    public List<Long> failIds;
    public List<Device> devices;
}
