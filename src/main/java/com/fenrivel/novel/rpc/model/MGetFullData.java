package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MGetFullData implements Serializable {
    /**
     * Serial number fixed at 0; changing it stops Java serialization reading instances written
     * with the old number.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("item_contents")
    public Map<String, ItemContent> itemContents;
    @b_2("comic_key")
    public String comicKey;
    /**
     * Unlike its neighbours, this field has no annotation.
     */
    public String key;
    @b_2("has_compact")
    public boolean hasCompact;
    @b_2("comic_crypt_status")
    public ItemCryptStatus comicCryptStatus;
    @b_2("crypt_status")
    public ItemCryptStatus cryptStatus;
}
