/*
 * Uploads a list of reading-history entries with the common novel parameters. It is the one
 * request in this group tagged @UgStateProvider.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.UgStateProvider;
import app.rpc.annotation.Param;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@UgStateProvider
@RpcKeep
public class ReportUserReadHistoryRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  @SerializedName("history_infos")
  public List<HistoryInfo> historyInfos; 

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 

  /**
   * Tagged as a header parameter named X-Xs-From-Web rather than a body key. As a primitive
   * boolean it is false unless set.
   */
  @Param(ParamType.HEADER)
  @SerializedName("X-Xs-From-Web")
  public boolean isFromWeb; 
}
