package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class HasTicketData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcConstants.class;
  /**
   * This is a primitive boolean, so hasTicket reads as false until it is set.
   */
  @b_2("has_ticket")
  public boolean hasTicket;
}
