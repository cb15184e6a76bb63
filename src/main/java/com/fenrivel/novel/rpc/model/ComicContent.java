package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class ComicContent implements Serializable {

   private static final long serialVersionUID = 0L;

   public String key; 

   /**
    * Each entry maps a resolution to image info; Map.get returns null for a resolution that entry
    * lacks.
    */
   @b_2("image_infos")
   public List<Map<ComicResolution, ComicImageInfo>> imageInfos; 

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
