/*
 * Describes one field by numeric id and string code and carries both a single value and a list of
 * values; nothing here ties the two together.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class FieldObject implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "field_id")
    public long fieldId;
    @SerializedName(value = "field_code")
    public String fieldCode;
    public String value;
    public List<String> values;
}
