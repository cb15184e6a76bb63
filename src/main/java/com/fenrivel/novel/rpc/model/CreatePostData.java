/*
 * Wraps the created Post, read from the key "post_data"; a missing key leaves it null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CreatePostData implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("post_data")
   public Post postData; 

   private static Class fieldTypeClassRef = ParamType.class;
}
