package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OffAudioInfoData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = e_2.class;
    /**
     * In a new instance, all three strings start null and isEncrypt starts false.
     */
    @b_2("is_encrypt")
    public boolean isEncrypt;
    @b_2("main_url")
    public String mainUrl;
    @b_2("backup_url")
    public String backupUrl;
    @b_2("encryption_key")
    public String encryptionKey;

    public OffAudioInfoData() {
    }
}
