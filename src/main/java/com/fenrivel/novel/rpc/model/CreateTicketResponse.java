/*
 * Response envelope with an ApiErrorCode, a message and a log id, and CreateTicketData under
 * "data" holding the new ticket id.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateTicketResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   public ApiErrorCode code; 

   public String message;

   @SerializedName("log_id")
   public String logID;

   public CreateTicketData data; 

   private static Class fieldTypeClassRef = ParamType.class;
}
