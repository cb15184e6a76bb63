/*
 * Request model with no payload fields, so Gson serializes an instance as an empty JSON object.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetAllProductAppsRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
