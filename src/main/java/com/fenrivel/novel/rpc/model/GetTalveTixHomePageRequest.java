/*
 * Request model for a home page read whose fields carry Param annotations with a ParamType. Gson
 * takes each key from SerializedName, except cid, key, offset and limit, which are keyed by their
 * field names. Several lists, among them preference_list, filter_ids and feature_switch, travel as
 * single strings. The primitive flags and counts default to false or 0, so an unset one can't be
 * told from a sent false or 0.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* GetTalveTixHomePage
* 获取书城首页
* */
@UgStateProvider
@RpcKeep
public class GetTalveTixHomePageRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  /**
   * Every field is marked QUERY except isFromWeb, which is HEADER, and novelCommonParam, which has
   * no Param. New fields should follow that split.
   */
  @Param(ParamType.QUERY)
  public String cid;

  /*
* 书籍状态
* */
  @SerializedName("book_status")
  @Param(ParamType.QUERY)
  public String bookStatus;

  /**
   * A long that reads 0 when unset, paired with last_tab_scene below as tab_type is with
   * tab_scene.
   */
  @SerializedName("last_tab_type")
  @Param(ParamType.QUERY)
  public long lastTabType;

  /*
* CDN参数
* */
  @SerializedName("cdn_param")
  @Param(ParamType.QUERY)
  public String cdnParam;

  /**
   * A primitive boolean, false unless set.
   */
  @SerializedName("enable_cdn")
  @Param(ParamType.QUERY)
  public boolean enableCdn;

  /**
   * An int, unlike the long counters around it.
   */
  @SerializedName("preference_strategy")
  @Param(ParamType.QUERY)
  public int preferenceStrategy;

  @SerializedName("enable_new_show_mechanism")
  @Param(ParamType.QUERY)
  public boolean enableNewShowMechanism;

  /**
   * Held as one string rather than a list.
   */
  @SerializedName("preference_list")
  @Param(ParamType.QUERY)
  public String preferenceList;

  /**
   * Has no SerializedName, so its JSON key is the field name, key.
   */
  @Param(ParamType.QUERY)
  public String key;

  /**
   * Defaults to false, like the other booleans here.
   */
  @SerializedName("is_preference_force_insert")
  @Param(ParamType.QUERY)
  public boolean isPreferenceForceInsert;

  /**
   * Sits beside repager, offset and limit; false unless set.
   */
  @SerializedName("disable_pager")
  @Param(ParamType.QUERY)
  public boolean disablePager;

  /*
* 摘要最大长度
* */
  @SerializedName("max_abstract_len")
  @Param(ParamType.QUERY)
  public long maxAbstractLen;

  /*
* 拉取的目标偏移量
* */
  @Param(ParamType.QUERY)
  public long offset;

  /*
* 触发类型
* */
  @SerializedName("client_req_type")
  @Param(ParamType.QUERY)
  public ClientReqType clientReqType;

  /**
   * Same key and HEADER tag as the web flag in GetBookReadHistoryRequest.
   */
  @SerializedName("X-Xs-From-Web")
  @Param(ParamType.HEADER)
  public boolean isFromWeb;

  /**
   * A TabScene enum, so it is null when unset, unlike the long last_tab_type.
   */
  @SerializedName("last_tab_scene")
  @Param(ParamType.QUERY)
  public TabScene lastTabScene;

  /**
   * Ids held in one string, not a list.
   */
  @SerializedName("filter_ids")
  @Param(ParamType.QUERY)
  public String filterIds;

  /*
* 请求数量
* */
  @Param(ParamType.QUERY)
  public long limit;

  /*
* 触发原因
* */
  @SerializedName("client_req_reason")
  @Param(ParamType.QUERY)
  public String clientReqReason;

  /**
   * An I18nNovelGenre, the same type GetBookRequest uses for genre.
   */
  @SerializedName("last_genre")
  @Param(ParamType.QUERY)
  public I18nNovelGenre lastGenre;

  @SerializedName("real_time_feature")
  @Param(ParamType.QUERY)
  public String realTimeFeature;

  @SerializedName("session_id")
  @Param(ParamType.QUERY)
  public String sessionId;

  /**
   * One string, like the other switch and preference fields.
   */
  @SerializedName("feature_switch")
  @Param(ParamType.QUERY)
  public String featureSwitch;

  /**
   * False unless set, so a missing flag reads the same as a sent false.
   */
  @SerializedName("has_show_newcomers")
  @Param(ParamType.QUERY)
  public boolean hasShowNewcomers;

  /*
* 时区
* */
  @SerializedName("time_zone")
  @Param(ParamType.QUERY)
  public String timeZone;

  @SerializedName("is_preload")
  @Param(ParamType.QUERY)
  public boolean isPreload;

  @SerializedName("last_category_id")
  @Param(ParamType.QUERY)
  public String lastCategoryId;

  /*
* 通用请求参数
* */
  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /*
* 是否重分页
* */
  @SerializedName("repager")
  @Param(ParamType.QUERY)
  public boolean rePager;

  @SerializedName("finish_cold_start")
  @Param(ParamType.QUERY)
  public boolean finishColdStart;

  /**
   * A long that reads 0 when unset; its enum partner is tab_scene below.
   */
  @SerializedName("tab_type")
  @Param(ParamType.QUERY)
  public long tabType;

  /**
   * Null when unset, since TabScene is an enum.
   */
  @SerializedName("tab_scene")
  @Param(ParamType.QUERY)
  public TabScene tabScene;

  /**
   * ParamType is also used by the annotations in this class.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
