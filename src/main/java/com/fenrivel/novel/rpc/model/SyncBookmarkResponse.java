package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SyncBookmarkResponse implements Serializable {

    public ApiErrorCode code;

    public String message;
  @FieldAlias("log_id")
    public String logID;
  @FieldAlias("tt_stable")
    public String tTStable;
  /**
   * Boxed Long elements: the list and any element can be null, so unboxing needs a check.
   */
  @FieldAlias("sync_book_ids")
    public List<Long> syncBookIds;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
