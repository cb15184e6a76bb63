package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Declares no instance fields, so every instance holds identical, empty state.
 */
@RpcKeep
public class HasGotOcicReplyData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcConstants.class;
}
