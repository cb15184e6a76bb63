package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SpecialPushData implements Serializable {

  /**
   * Primitive boolean: unset reads as false, so absence and an explicit false look the same.
   */
  @FieldAlias("is_special_push")
    public boolean isSpecialPush;

  @FieldAlias("book_id")
    public String bookId;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
