package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldTypeRef;
import app.serialize.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The aliases are capitalised keys Signature, Timestamp and Nonce, unlike the snake_case used
 * elsewhere in this package.
 */
@RpcKeep
public class AuthData implements Serializable {
  @FieldAlias("Signature")
  public String signature;
  @FieldAlias("Timestamp")
  public long timestamp;
  @FieldAlias("Nonce")
  public String nonce;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldTypeRef.class;
}
