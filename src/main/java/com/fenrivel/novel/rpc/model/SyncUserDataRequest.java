package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncUserDataRequest implements Serializable {

  /**
   * Both fields are references and read as null when unset.
   */
  @FieldAlias("Action")
    public UserAction action;
  @FieldAlias("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
