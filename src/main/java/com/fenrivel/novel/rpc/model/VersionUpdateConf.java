package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Update prompt settings. The text fields are references and stay null unless assigned, so guard
 * them before showing.
 */
@RpcKeep
public class VersionUpdateConf implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @FieldAlias("cancel_text")
    public String cancelText;
    @FieldAlias("confirm_text")
    public String confirmText;
    public String content;
    @FieldAlias("need_update")
    public boolean needUpdate;
    public String title;
}
