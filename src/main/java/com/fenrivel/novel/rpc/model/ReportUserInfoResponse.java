package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportUserInfoResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  /**
   * code is an enum reference and stays null when no value is assigned.
   */
  public ApiErrorCode code; 

  @b_2("log_id")
  public String logID; 

  public String message; 

  @b_2("tt_stable")
  public String tTStable; 
}
