/*
 * Response envelope with an ApiErrorCode, a message and a log id, plus CreatePostData under
 * "data", which holds the Post.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreatePostDataResponse implements Serializable {

   private static final long serialVersionUID = 0L;

   public ApiErrorCode code; 

   public String message;

   @SerializedName("log_id")
   public String logID;

   public CreatePostData data; 

   private static Class fieldTypeClassRef = ParamType.class;
}
