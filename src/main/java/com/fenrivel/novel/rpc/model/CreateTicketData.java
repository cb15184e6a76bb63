/*
 * Carries the id of a created ticket as a long read from "ticket_id"; it is 0 when the key is
 * absent.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateTicketData implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("ticket_id")
   public long ticketId; 

   private static Class fieldTypeClassRef = ParamType.class;
}
