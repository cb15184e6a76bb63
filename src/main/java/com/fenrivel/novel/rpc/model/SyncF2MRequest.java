package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncF2MRequest implements Serializable {

  @FieldAlias("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    public String token;

    /**
     * Kept at 0L; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
