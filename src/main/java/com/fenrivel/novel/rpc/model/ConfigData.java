/*
 * Aggregates many configuration sections returned together, each a nested object or list that Gson
 * reads from its snake_case key. Sections absent from the response stay null and the boolean stays
 * false, so readers null-check each section before use and cannot tell a missing flag from false.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ConfigData implements Serializable {

   private static final long serialVersionUID = 0L;

   @SerializedName("is_reduce_configured")
   public boolean isReduceConfigured;

   @SerializedName("user_active_status")
   public UserActiveStatus userActiveStatus; 

   @SerializedName("version_update_config")
   public VersionUpdateConf versionUpdateConfig;

   @SerializedName("category_settings_config")
   public CategorySettingsConf categorySettingsConfig;

   @SerializedName("book_dislike_reason_config")
   public List<BookDislikeReason> bookDislikeReasonConfig; 

   @SerializedName("offshelf_settings_config")
   public OffshelfSettingsConf offshelfSettingsConfig;

   @SerializedName("gender_prefer_config")
   public GenderPreferenceConf genderPreferConfig;

   /**
    * Category ids are kept as strings, not numbers.
    */
   @SerializedName("erotica_category_ids")
   public List<String> eroticaCategoryIds; 

   @SerializedName("goon_listen_config")
   public GoonListenConfig goonListenConfig;

   @SerializedName("cancel_account_config")
   public CancelAccountConf cancelAccountConfig;

   /**
    * The key is "finish_book_mall_gold_coin_pop_config" while the Java field and type use a
    * different word. Code refers to the Java name; only the key appears on the wire.
    */
   @SerializedName("finish_book_mall_gold_coin_pop_config")
   public FinishTalveTixGoldCoinPopConf finishTalveTixGoldCoinPopConfig;

   @SerializedName("sequel_recall_pop_config")
   public SequelRecallPopConf sequelRecallPopConfig;

   @SerializedName("location_guide_config")
   public LocationGuideConf locationGuideConfig;

   /**
    * Kept beside versionUpdateConfig under its own key, so either, both or neither may be present.
    */
   @SerializedName("version_update_config_v2")
   public VersionUpdateConfV2 versionUpdateConfigV2;

   private static Class fieldTypeClassRef = ParamType.class;
}
