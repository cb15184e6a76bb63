/*
 * Holds one comic item: a key and a list of maps, each from a resolution level to its image info.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class ComicContent implements Serializable {

   private static final long serialVersionUID = 0L;

   public String key; 

   /**
    * Read from "image_infos". Map keys are unique and ComicResolution has two constants, so each
    * map holds at most two entries.
    */
   @SerializedName("image_infos")
   public List<Map<ComicResolution, ComicImageInfo>> imageInfos; 

   private static Class fieldTypeClassRef = ParamType.class;
}
