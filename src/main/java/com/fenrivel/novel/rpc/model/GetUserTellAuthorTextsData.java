/*
 * Holds the text_ids list; its entries are boxed Integer, so a null element is possible, and the
 * list itself stays null when the key is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserTellAuthorTextsData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("text_ids")
    public List<Integer> textIds;
}
