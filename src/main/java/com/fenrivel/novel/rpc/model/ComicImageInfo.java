/*
 * Describes one comic image by url, width and height, each read from a key of the same name; a
 * missing width or height stays 0.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ComicImageInfo implements Serializable {

   private static final long serialVersionUID = 0L;

   public String url; 

   public int width; 

   public int height; 

   private static Class fieldTypeClassRef = ParamType.class;
}
