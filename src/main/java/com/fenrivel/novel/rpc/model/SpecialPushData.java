/*
 * Holds a flag and a book id read from is_special_push and book_id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SpecialPushData implements Serializable {

  /**
   * Primitive, so a reply without is_special_push leaves it false.
   */
  @SerializedName("is_special_push")
    public boolean isSpecialPush;

  @SerializedName("book_id")
    public String bookId;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
