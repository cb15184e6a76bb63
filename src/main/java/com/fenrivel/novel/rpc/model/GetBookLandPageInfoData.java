package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Nearly every field is a String, including counts such as reading_user_num and word_number, so
 * parse them before doing arithmetic. The Java names name, id and mAbstract differ from their
 * keys, because abstract is a reserved word.
 */
@RpcKeep
public class GetBookLandPageInfoData implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /*
* 书籍类型
* */
  public String genre;

  /*
* 标题列表
* */
  @b_2("title_list")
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
  @b_2("show_creation_status_v2")
  public String showCreationStatusV2;

  /*
* 生肉类目信息
* */
  @b_2("category_info")
  public String categoryInfo;

  /*
* uv排行
* */
  @b_2("uv_rank")
  public String uvRank;

  /*
* 生肉摘要
* */
  @b_2("raw_abstract")
  public String rawAbstract;

  /*
* 生肉正文
* */
  @b_2("raw_content")
  public String rawContent;

  /*
* 生肉标题
* */
  @b_2("raw_title")
  public String rawTitle;

  /*
* 词数信息
* */
  @b_2("word_number")
  public String wordNumber;

  /*
* 封面色
* */
  @b_2("cover_color")
  public String coverColor;

  /*
* 书籍名称
* */
  @b_2("book_name")
  public String name;

  /*
* 在读用户数
* */
  @b_2("reading_user_num")
  public String readingUserNum;

  /*
* 书籍摘要
* */
  @b_2("abstract")
  public String mAbstract;

  /*
* thumb_url
* */
  @b_2("thumb_url")
  public String thumbUrl;

  /**
   * Null when absent, not an empty list.
   */
  @b_2("item_list")
  public List<String> itemList;

  /*
* 书籍id
* */
  @b_2("book_id")
  public String id;

  /**
   * Only reference to the ParamLocation import here.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
