/*
 * Search suggestion payload: a style flag, lists of SearchInfo, result strings and
 * SearchHighlightItem entries, and the query key they answer.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SuggestData implements Serializable {

  @SerializedName("is_sug_style_better")
    public boolean isSugStyleBetter;
  /**
   * Each list stays null, not empty, when its key is missing.
   */
  @SerializedName("search_infos")
    public List<SearchInfo> searchInfos;
  @SerializedName("query_result")
    public List<String> queryResult;
  @SerializedName("query_key")
    public String queryKey;
  @SerializedName("search_hight_light")
    public List<SearchHighlightItem> searchHighLight;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
