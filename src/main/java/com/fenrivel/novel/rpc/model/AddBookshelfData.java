/*
 * Payload wrapping a list of BookShelfIdentifyData read from the identify_data key; the list stays
 * null when the key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AddBookshelfData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("identify_data")
    public List<BookShelfIdentifyData> identifyData;
}
