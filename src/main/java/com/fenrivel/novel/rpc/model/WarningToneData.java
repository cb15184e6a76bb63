package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WarningToneData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @FieldAlias("audio_url")
    public String audioUrl;
    @FieldAlias("is_backup_url")
    public boolean isBackupUrl;
    /**
     * This is a primitive long, so an absent wait reads as 0, and isBackupUrl likewise defaults to
     * false.
     */
    @FieldAlias("wait_ms")
    public long waitMs;
}
