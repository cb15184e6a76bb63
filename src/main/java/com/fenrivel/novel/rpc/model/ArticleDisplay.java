/*
 * Holds a title and a summary as public String fields that callers read and set directly; it
 * implements Serializable and has no methods or checks.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ArticleDisplay implements Serializable {
   /**
    * 标题
    */
  public String title;
   /**
    * 简介/摘要
    */
  public String summary;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
