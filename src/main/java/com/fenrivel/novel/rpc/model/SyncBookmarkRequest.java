package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncBookmarkRequest implements Serializable {
  @FieldAlias("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    /**
     * Kept at 0L; changing it breaks reading of previously serialized instances.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
