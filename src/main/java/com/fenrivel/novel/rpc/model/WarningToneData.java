/*
 * Describes an audio tone: its URL, whether that URL is a backup, and a wait_ms delay.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WarningToneData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("audio_url")
    public String audioUrl;
    @SerializedName("is_backup_url")
    public boolean isBackupUrl;
    /**
     * A long; it stays 0 when the wait_ms key is absent.
     */
    @SerializedName("wait_ms")
    public long waitMs;
}
