package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SuggestData implements Serializable {

  @FieldAlias("is_sug_style_better")
    public boolean isSugStyleBetter;
  /**
   * The three lists are references and read as null when unset; each needs a null check before
   * use.
   */
  @FieldAlias("search_infos")
    public List<SearchInfo> searchInfos;
  @FieldAlias("query_result")
    public List<String> queryResult;
  @FieldAlias("query_key")
    public String queryKey;
  @FieldAlias("search_hight_light")
    public List<SearchHighlightItem> searchHighLight;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
