/*
 * Carries audio data details as a Gson-mapped RPC object: a main URL, a backup URL, an is_encrypt
 * flag and an encryption key string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OffAudioInfoData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = ParamType.class;
    @SerializedName("is_encrypt")
    public boolean isEncrypt;
    @SerializedName("main_url")
    public String mainUrl;
    @SerializedName("backup_url")
    public String backupUrl;
    @SerializedName("encryption_key")
    public String encryptionKey;

    public OffAudioInfoData() {
    }
}
