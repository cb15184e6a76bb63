package com.fenrivel.novel.rpc.model;

import lib.core.rpc.meta.RequestMeta;
import lib.core.rpc.meta.RpcParam;
import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RequestMeta
@RpcKeep
public class ReportUserReadHistoryRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  @b_2("history_infos")
  public List<HistoryInfo> historyInfos; 

  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 

  /**
   * Marked as a header parameter rather than a plain field. As a primitive it always has a value,
   * false when unset.
   */
  @RpcParam(RpcParamType.HEADER)
  @b_2("X-Xs-From-Web")
  public boolean isFromWeb; 
}
