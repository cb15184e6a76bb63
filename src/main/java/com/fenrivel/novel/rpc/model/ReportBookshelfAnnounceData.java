/*
 * An empty Serializable payload used as the data field of the bookshelf-announce response; it has
 * no fields for Gson to fill.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportBookshelfAnnounceData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 
}
