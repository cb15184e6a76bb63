/*
 * Picture card with title, subtitle, image, background color, a linked ApiBookInfo and a URL, read
 * and written by Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PictureData implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  public String title;

  @SerializedName("sub_title")
  public String subTitle;

  public String picture;

  /**
   * The field is named landpagePicture, but its JSON key is langpage_picture. The key, not the
   * field name, must match the payload.
   */
  @SerializedName("langpage_picture")
  public String landpagePicture;

  /**
   * 背景颜色
   */
  @SerializedName("back_color")
  public String backColor;

  public ApiBookInfo book;

  public String url;
}
