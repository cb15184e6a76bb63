/*
 * Payload model describing one book in text only: each field is a String or a list of strings, so
 * counts such as word_number and reading_user_num arrive as text and need parsing before any
 * arithmetic. Gson maps each field through its SerializedName, and several Java names differ from
 * their keys: name is book_name, id is book_id, and mAbstract is abstract, a Java keyword that
 * can't be a field name. Renaming a Java field leaves the JSON unchanged as long as its
 * SerializedName stays.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetBookLandPageInfoData implements Serializable {

  private static final long serialVersionUID = 0L;

  /*
* 书籍类型
* */
  public String genre;

  /*
* 标题列表
* */
  @SerializedName("title_list")
  public List<String> titleList;

  /*
* 作者
* */
  public String author;

  /*
* 语言
* */
  public String language;

  /*
* 创作状态
* */
  @SerializedName("show_creation_status_v2")
  public String showCreationStatusV2;

  /*
* 生肉类目信息
* */
  @SerializedName("category_info")
  public String categoryInfo;

  /*
* uv排行
* */
  @SerializedName("uv_rank")
  public String uvRank;

  /*
* 生肉摘要
* */
  @SerializedName("raw_abstract")
  public String rawAbstract;

  /*
* 生肉正文
* */
  @SerializedName("raw_content")
  public String rawContent;

  /*
* 生肉标题
* */
  @SerializedName("raw_title")
  public String rawTitle;

  /*
* 词数信息
* */
  @SerializedName("word_number")
  public String wordNumber;

  /*
* 封面色
* */
  @SerializedName("cover_color")
  public String coverColor;

  /*
* 书籍名称
* */
  @SerializedName("book_name")
  public String name;

  /*
* 在读用户数
* */
  @SerializedName("reading_user_num")
  public String readingUserNum;

  /*
* 书籍摘要
* */
  @SerializedName("abstract")
  public String mAbstract;

  /*
* thumb_url
* */
  @SerializedName("thumb_url")
  public String thumbUrl;

  /**
   * Null rather than empty when item_list is missing.
   */
  @SerializedName("item_list")
  public List<String> itemList;

  /*
* 书籍id
* */
  @SerializedName("book_id")
  public String id;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
