/*
 * Request to create a ticket: a service progress code, a numeric template id, a list of
 * FieldObject entries and the shared common parameters.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CreateTicketRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("service_progress_code")
   public String serviceProgressCode;

   /**
    * As a long, this reads as 0 when absent.
    */
   @SerializedName("template_id")
   public long templateId; 

   public List<FieldObject> fields; 

   @SerializedName("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = ParamType.class;
}
