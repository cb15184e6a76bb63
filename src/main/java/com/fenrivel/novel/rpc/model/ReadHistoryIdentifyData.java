/*
 * Pairs a book id string with its BookType. With no SerializedName annotations, Gson keys both
 * fields by their Java names under its default naming.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("unused")
public class ReadHistoryIdentifyData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  public String bookId;

  public BookType bookType;
}
