/*
 * Pairs a name with a value plus a NovelCreationStatus. Gson reads name and value under their own
 * field names and reads the status under creation_status.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class RuleValuePair  implements Serializable {
    public String name;
    public String value;
    @SerializedName("creation_status")
    public NovelCreationStatus creationStatus;
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
