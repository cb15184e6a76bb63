package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.RpcParam;
import app.rpc.annotation.UgStateProvider;
import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
* GetTalveTixHomePage
* 获取书城首页
* */
@UgStateProvider
@RpcKeep
public class GetTalveTixHomePageRequest implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Every field is marked QUERY except isFromWeb, which is HEADER, and novelCommonParam, which has
   * no RpcParam. New fields should follow that split.
   */
  @RpcParam(ParamLocation.QUERY)
  public String cid;

  /*
* 书籍状态
* */
  @b_2("book_status")
  @RpcParam(ParamLocation.QUERY)
  public String bookStatus;

  /**
   * Long like tabType below, just as lastTabScene shares the TabScene type with tabScene.
   */
  @b_2("last_tab_type")
  @RpcParam(ParamLocation.QUERY)
  public long lastTabType;

  /*
* CDN参数
* */
  @b_2("cdn_param")
  @RpcParam(ParamLocation.QUERY)
  public String cdnParam;

  /**
   * Booleans here default to false, so an unset flag and an explicit false cannot be told apart.
   */
  @b_2("enable_cdn")
  @RpcParam(ParamLocation.QUERY)
  public boolean enableCdn;

  /**
   * Int, while the other numeric fields here are long. It is 0 when unset.
   */
  @b_2("preference_strategy")
  @RpcParam(ParamLocation.QUERY)
  public int preferenceStrategy;

  @b_2("enable_new_show_mechanism")
  @RpcParam(ParamLocation.QUERY)
  public boolean enableNewShowMechanism;

  /**
   * Holds the preference list as one String, not as a List.
   */
  @b_2("preference_list")
  @RpcParam(ParamLocation.QUERY)
  public String preferenceList;

  @RpcParam(ParamLocation.QUERY)
  public String key;

  @b_2("is_preference_force_insert")
  @RpcParam(ParamLocation.QUERY)
  public boolean isPreferenceForceInsert;

  @b_2("disable_pager")
  @RpcParam(ParamLocation.QUERY)
  public boolean disablePager;

  /*
* 摘要最大长度
* */
  @b_2("max_abstract_len")
  @RpcParam(ParamLocation.QUERY)
  public long maxAbstractLen;

  /*
* 拉取的目标偏移量
* */
  @RpcParam(ParamLocation.QUERY)
  public long offset;

  /*
* 触发类型
* */
  @b_2("client_req_type")
  @RpcParam(ParamLocation.QUERY)
  public ClientReqType clientReqType;

  /**
   * The only HEADER field, under X-Xs-From-Web, and false by default.
   */
  @b_2("X-Xs-From-Web")
  @RpcParam(ParamLocation.HEADER)
  public boolean isFromWeb;

  /**
   * Null when unset.
   */
  @b_2("last_tab_scene")
  @RpcParam(ParamLocation.QUERY)
  public TabScene lastTabScene;

  /**
   * One String, like preference_list, not a List.
   */
  @b_2("filter_ids")
  @RpcParam(ParamLocation.QUERY)
  public String filterIds;

  /*
* 请求数量
* */
  @RpcParam(ParamLocation.QUERY)
  public long limit;

  /*
* 触发原因
* */
  @b_2("client_req_reason")
  @RpcParam(ParamLocation.QUERY)
  public String clientReqReason;

  /**
   * Null when unset.
   */
  @b_2("last_genre")
  @RpcParam(ParamLocation.QUERY)
  public I18nNovelGenre lastGenre;

  @b_2("real_time_feature")
  @RpcParam(ParamLocation.QUERY)
  public String realTimeFeature;

  @b_2("session_id")
  @RpcParam(ParamLocation.QUERY)
  public String sessionId;

  @b_2("feature_switch")
  @RpcParam(ParamLocation.QUERY)
  public String featureSwitch;

  @b_2("has_show_newcomers")
  @RpcParam(ParamLocation.QUERY)
  public boolean hasShowNewcomers;

  /*
* 时区
* */
  @b_2("time_zone")
  @RpcParam(ParamLocation.QUERY)
  public String timeZone;

  @b_2("is_preload")
  @RpcParam(ParamLocation.QUERY)
  public boolean isPreload;

  @b_2("last_category_id")
  @RpcParam(ParamLocation.QUERY)
  public String lastCategoryId;

  /*
* 通用请求参数
* */
  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /*
* 是否重分页
* */
  @b_2("repager")
  @RpcParam(ParamLocation.QUERY)
  public boolean rePager;

  @b_2("finish_cold_start")
  @RpcParam(ParamLocation.QUERY)
  public boolean finishColdStart;

  /**
   * Primitive long, so it is 0 when unset.
   */
  @b_2("tab_type")
  @RpcParam(ParamLocation.QUERY)
  public long tabType;

  /**
   * Same TabScene type as lastTabScene, and null when unset.
   */
  @b_2("tab_scene")
  @RpcParam(ParamLocation.QUERY)
  public TabScene tabScene;

  /**
   * ParamLocation is also used by the annotations in this class.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
