package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ShowCreationStatusV2 implements Serializable {

  /**
   * List fields are references: an unset list is null, not empty, so check before iterating.
   */
  @FieldAlias("detail_scene")
    public List<String> detailScene;

  @FieldAlias("other_scene")
    public String otherScene;

  @FieldAlias("frequency_detail_scene")
    public List<String> frequencyDetailScene;

  @FieldAlias("frequency_other_scene")
    public String frequencyOtherScene;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
