/*
 * Wraps a single map from string keys to string values, bound by Gson to the JSON key
 * attribute_info; the field stays null when that key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class AttributeInfo implements Serializable {
    /**
     * 归因信息
     */
@SerializedName("attribute_info")
  public Map<String, String> attributeInfo;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
