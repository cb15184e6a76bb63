package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Status-only response. code is an enum reference and stays null when not assigned.
 */
@RpcKeep
public class ReportQuestionnaireResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  public ApiErrorCode code; 

  @b_2("log_id")
  public String logID; 

  public String message; 

  @b_2("tt_stable")
  public String tTStable; 
}
