/*
 * Reply with code, message, log_id and tt_stable fields plus the synced book ids.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SyncBookmarkResponse implements Serializable {

    public ApiErrorCode code;

    public String message;
  @SerializedName("log_id")
    public String logID;
  @SerializedName("tt_stable")
    public String tTStable;
  /**
   * Ids are boxed Longs; the list is null if sync_book_ids is absent, and a JSON null element
   * becomes a null entry.
   */
  @SerializedName("sync_book_ids")
    public List<Long> syncBookIds;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
