/*
 * A template entry with id, type, display data and the template string; with no SerializedName,
 * each JSON key is the field name itself.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

@RpcKeep
public class Tpl implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String id;
    public String type;
    public ArticleDisplay display;
    public String tpl;
}
