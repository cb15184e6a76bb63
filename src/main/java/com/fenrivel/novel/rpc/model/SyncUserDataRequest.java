/*
 * Request pairing a UserAction from the Action key with the shared I18nNovelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncUserDataRequest implements Serializable {

  /**
   * Action and NovelCommonParam are PascalCase keys, unlike the snake_case log_id and tt_stable of
   * the matching response.
   */
  @SerializedName("Action")
    public UserAction action;
  @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
