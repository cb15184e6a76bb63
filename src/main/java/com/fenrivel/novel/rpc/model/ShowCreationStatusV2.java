/*
 * Carries scene settings as two lists of strings and two single strings, each read from its
 * snake_case JSON key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ShowCreationStatusV2 implements Serializable {

  /**
   * Null, not empty, when the key is absent, so iterate it only after a null check.
   */
  @SerializedName("detail_scene")
    public List<String> detailScene;

  @SerializedName("other_scene")
    public String otherScene;

  @SerializedName("frequency_detail_scene")
    public List<String> frequencyDetailScene;

  @SerializedName("frequency_other_scene")
    public String frequencyOtherScene;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
