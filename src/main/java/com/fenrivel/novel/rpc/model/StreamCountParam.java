package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StreamCountParam implements Serializable {

  /**
   * streamType and scene are enum references and may be null; streamCount is primitive and reads 0
   * when unset.
   */
  @FieldAlias("StreamType")
    public StreamCountType streamType;
    public StreamCountScene scene;
  @FieldAlias("StreamCount")
    public long streamCount;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
