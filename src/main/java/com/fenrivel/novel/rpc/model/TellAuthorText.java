/*
 * One text entry with an int id, the text, a picture string and a starling_key string, all read by
 * Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class TellAuthorText implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * A missing id key leaves 0, the int default.
     */
    public int id;
    public String text;
    public String picture;
    @SerializedName("starling_key")
    public String starlingKey;
}
