package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ConfigData implements Serializable {

   private static final long serialVersionUID = 0L;

   /**
    * isReduceConfigured defaults to false, so a missing value reads the same as an explicit false.
    */
   @b_2("is_reduce_configured")
   public boolean isReduceConfigured;

   @b_2("user_active_status")
   public UserActiveStatus userActiveStatus; 

   @b_2("version_update_config")
   public VersionUpdateConf versionUpdateConfig;

   @b_2("category_settings_config")
   public CategorySettingsConf categorySettingsConfig;

   @b_2("book_dislike_reason_config")
   public List<BookDislikeReason> bookDislikeReasonConfig; 

   @b_2("offshelf_settings_config")
   public OffshelfSettingsConf offshelfSettingsConfig;

   @b_2("gender_prefer_config")
   public GenderPreferenceConf genderPreferConfig;

   /**
    * Category ids are held as Strings, not numbers.
    */
   @b_2("erotica_category_ids")
   public List<String> eroticaCategoryIds; 

   @b_2("goon_listen_config")
   public GoonListenConfig goonListenConfig;

   @b_2("cancel_account_config")
   public CancelAccountConf cancelAccountConfig;

   @b_2("finish_book_mall_gold_coin_pop_config")
   public FinishTalveTixGoldCoinPopConf finishTalveTixGoldCoinPopConfig;

   @b_2("sequel_recall_pop_config")
   public SequelRecallPopConf sequelRecallPopConfig;

   @b_2("location_guide_config")
   public LocationGuideConf locationGuideConfig;

   /**
    * versionUpdateConfigV2 sits beside versionUpdateConfig; both may be set, and nothing here
    * picks one over the other.
    */
   @b_2("version_update_config_v2")
   public VersionUpdateConfV2 versionUpdateConfigV2;

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
