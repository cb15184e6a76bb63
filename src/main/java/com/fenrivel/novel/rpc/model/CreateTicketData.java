package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreateTicketData implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * ticketId is a long and is 0 until assigned.
    */
   @b_2("ticket_id")
   public long ticketId; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
