/*
 * Request carrying the post text, related book ids as strings, a post id and the shared common
 * parameters under "NovelCommonParam".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CreatePostDataRequest implements Serializable {

   private static final long serialVersionUID = 0L;

   public String content;

   @SerializedName("book_ids")
   public List<String> bookIds; 

   @SerializedName("post_id")
   public String postId;

   @SerializedName("NovelCommonParam")
   public I18nNovelCommonParam novelCommonParam; 

   private static Class fieldTypeClassRef = ParamType.class;
}
