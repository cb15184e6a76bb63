/*
 * Holds int constants that name string resources, one public static final field per key, so other
 * code can refer to a string by a checked identifier instead of by its text. Fields run in ASCII
 * order of their names, and the values rise in that same order, mostly by one, from 0x7f110675 up
 * to 0x7f1107ef. There are no methods and no mutable state. Each value is a compile-time constant,
 * so the Java compiler copies the number into any class that reads it, and a switch can use these
 * fields as case labels. An int of this kind is what Android's Context.getString(int) and
 * Resources.getString(int) take to look up the text.
 */
package com.fenrivel.novel.advert.userprivilegeapi;

/**
 * Declared final, so no subclass can exist. Every member is static, so callers write R$string.name
 * and need no instance.
 */
public final class R$string {
  /**
   * Names that sort next to each other get values next to each other. For example, the three
   * book_status keys (completed, dailyupdate, ongoing) hold 0x7f110675, 0x7f110676 and 0x7f110677.
   * That spacing is an observation about this list, not a rule the class enforces, so never reach
   * one key by adding an offset to another.
   */
  public static final int discover_publisher_book_status_completed=0x7f110675;
  public static final int discover_publisher_book_status_dailyupdate=0x7f110676;
  public static final int discover_publisher_book_status_ongoing=0x7f110677;
  public static final int discover_publisher_book_title=0x7f110678;
  public static final int discover_publisher_continue=0x7f110679;
  public static final int discover_publisher_entrance_btn=0x7f11067a;
  public static final int discover_publisher_guide=0x7f11067b;
  /**
   * A name that only adds a trailing digit to another name sorts right after it, because the
   * shorter string is a prefix of the longer. Here guide is 0x7f11067b and guide1 is 0x7f11067c.
   */
  public static final int discover_publisher_guide1=0x7f11067c;
  public static final int discover_publisher_history_content=0x7f11067d;
  public static final int discover_publisher_history_title=0x7f11067e;
  public static final int discover_publisher_need_help=0x7f11067f;
  public static final int discover_publisher_no_history=0x7f110680;
  public static final int discover_publisher_post_btn=0x7f110681;
  public static final int discover_publisher_posting_btn=0x7f110682;
  public static final int discover_publisher_search_bar=0x7f110683;
  public static final int discover_publisher_search_no_result=0x7f110684;
  /**
   * The 18 inside this key is part of the name as it stands. A Java identifier may hold digits
   * anywhere except its first character, so the key can be used as is.
   */
  public static final int discover_publisher_search_result_18content_guide=0x7f110685;
  public static final int discover_publisher_share=0x7f110686;
  /**
   * The discover_quit keys follow discover_publisher_share because 'q' sorts after 'p'. The value
   * goes from 0x7f110686 to 0x7f110687 with no gap.
   */
  public static final int discover_quit_app=0x7f110687;
  public static final int discover_quit_btn=0x7f110688;
  public static final int discover_quit_stay_btn=0x7f110689;
  public static final int discover_quit_toast=0x7f11068a;
  /**
   * hits and views are two separate keys, 0x7f11068b and 0x7f11068c. Code that chooses between
   * them has to name each field itself, since nothing links them.
   */
  public static final int discover_readdata_hits=0x7f11068b;
  public static final int discover_readdata_views=0x7f11068c;
  /**
   * The six moduletitle keys fill 0x7f11068d through 0x7f110692 in alphabetical order (genre,
   * mostpopular, newarrivals, readerchoice, topromance, trending), not in any order a screen might
   * show them.
   */
  public static final int discover_template_moduletitle_genre=0x7f11068d;
  public static final int discover_template_moduletitle_mostpopular=0x7f11068e;
  public static final int discover_template_moduletitle_newarrivals=0x7f11068f;
  public static final int discover_template_moduletitle_readerchoice=0x7f110690;
  public static final int discover_template_moduletitle_topromance=0x7f110691;
  public static final int discover_template_moduletitle_trending=0x7f110692;
  public static final int discover_trending_read_btn=0x7f110693;
  public static final int discover_trending_similar_book_close_toast=0x7f110694;
  public static final int discover_ug_pop_switch=0x7f110695;
  /**
   * The popup keys split into choice1, choice2, content, content2, failnotice and title, which is
   * plain sort order. content2 lands at 0x7f110699, right after content at 0x7f110698.
   */
  public static final int discover_version_update_popup_choice1=0x7f110696;
  public static final int discover_version_update_popup_choice2=0x7f110697;
  public static final int discover_version_update_popup_content=0x7f110698;
  public static final int discover_version_update_popup_content2=0x7f110699;
  public static final int discover_version_update_popup_failnotice=0x7f11069a;
  public static final int discover_version_update_popup_title=0x7f11069b;
  /**
   * firstvideo at 0x7f11069c sorts ahead of lastvideo at 0x7f11069d only because 'f' comes before
   * 'l'.
   */
  public static final int discover_video_firstvideo=0x7f11069c;
  public static final int discover_video_lastvideo=0x7f11069d;
  public static final int discover_video_loading_error=0x7f11069e;
  public static final int discover_video_newuser_guide1=0x7f11069f;
  public static final int discover_video_newuser_guide2=0x7f1106a0;
  public static final int discover_video_read=0x7f1106a1;
  /**
   * The dislike block starts at 0x7f1106a2. The prefix "dis" plus 'l' sorts after "discover"
   * because 'l' comes after 'c'.
   */
  public static final int dislike_disliked_status_subtitle=0x7f1106a2;
  public static final int dislike_erotica_reduce_popup_btn_cancel=0x7f1106a3;
  public static final int dislike_erotica_reduce_popup_btn_reduce=0x7f1106a4;
  public static final int dislike_erotica_reduce_popup_title=0x7f1106a5;
  public static final int dislike_erotica_reduce_success_toast=0x7f1106a6;
  public static final int dislike_main_btn=0x7f1106a7;
  public static final int dislike_no_function_toast=0x7f1106a8;
  /**
   * The value follows the full name's sort position, not the number at its end.
   * dislike_reason_alreadyread_3 is 0x7f1106ad, while dislike_reason_notinterest_1 comes later at
   * 0x7f1106af. So a reason index must be mapped to its field by name.
   */
  public static final int dislike_reason_1_01=0x7f1106a9;
  public static final int dislike_reason_2_02=0x7f1106aa;
  public static final int dislike_reason_3_03=0x7f1106ab;
  public static final int dislike_reason_4_04=0x7f1106ac;
  public static final int dislike_reason_alreadyread_3=0x7f1106ad;
  public static final int dislike_reason_alreadyread_5=0x7f1106ae;
  public static final int dislike_reason_notinterest_1=0x7f1106af;
  public static final int dislike_reason_nudity_4=0x7f1106b0;
  public static final int dislike_reason_others_5=0x7f1106b1;
  public static final int dislike_reason_similarbooks_2=0x7f1106b2;
  public static final int dislike_reason_title=0x7f1106b3;
  /**
   * The spelling servey is part of the key. The field must keep exactly this name wherever it is
   * referenced.
   */
  public static final int dislike_servey1=0x7f1106b4;
  public static final int dislike_succeed_toast=0x7f1106b5;
  /**
   * The double_reward keys run from 0x7f1106b6 to 0x7f1106cc, 23 consecutive values. Each _active
   * name sorts before its matching _inactive name because 'a' comes before 'i'.
   */
  public static final int double_reward_banner_button_active=0x7f1106b6;
  public static final int double_reward_banner_button_inactive=0x7f1106b7;
  public static final int double_reward_banner_label=0x7f1106b8;
  public static final int double_reward_banner_subtitle_active=0x7f1106b9;
  public static final int double_reward_banner_subtitle_inactive=0x7f1106ba;
  public static final int double_reward_banner_title_active=0x7f1106bb;
  public static final int double_reward_banner_title_inactive=0x7f1106bc;
  public static final int double_reward_popup_after=0x7f1106bd;
  public static final int double_reward_popup_before=0x7f1106be;
  public static final int double_reward_popup_button=0x7f1106bf;
  public static final int double_reward_popup_context=0x7f1106c0;
  public static final int double_reward_popup_daily_earned=0x7f1106c1;
  public static final int double_reward_popup_subtitle=0x7f1106c2;
  public static final int double_reward_popup_title=0x7f1106c3;
  public static final int double_reward_task_button=0x7f1106c4;
  public static final int double_reward_task_icon=0x7f1106c5;
  public static final int double_reward_task_label=0x7f1106c6;
  public static final int double_reward_task_subtitle_active=0x7f1106c7;
  public static final int double_reward_task_subtitle_inactive=0x7f1106c8;
  public static final int double_reward_task_title_active=0x7f1106c9;
  public static final int double_reward_task_title_inactive=0x7f1106ca;
  public static final int double_reward_toast_task_completed=0x7f1106cb;
  public static final int double_reward_try_again_toast=0x7f1106cc;
  /**
   * The bare name download, 0x7f1106cd, sorts before every download_ key because it is their
   * prefix. The related name downloader, 0x7f1106ec, comes only after all of them, because '_'
   * (0x5F) sorts below 'e' (0x65).
   */
  public static final int download=0x7f1106cd;
  /**
   * This key sits at 0x7f1106ce, ahead of download_comic at 0x7f1106cf. In ASCII every uppercase
   * letter sorts before every lowercase one.
   */
  public static final int download_MyTopia=0x7f1106ce;
  /**
   * The entrance_name keys use suffixes _0, _1 and _2 (and _ing for the ebook set). Digits sort
   * before letters, so the numbered keys come first within each group.
   */
  public static final int download_comic_entrance_name_0=0x7f1106cf;
  public static final int download_comic_entrance_name_1=0x7f1106d0;
  public static final int download_comic_entrance_name_2=0x7f1106d1;
  public static final int download_completed_download_toast=0x7f1106d2;
  public static final int download_download_again_toast=0x7f1106d3;
  public static final int download_download_fail_toast1=0x7f1106d4;
  public static final int download_download_fail_toast2=0x7f1106d5;
  public static final int download_downloading_toast=0x7f1106d6;
  public static final int download_ebook_entrance_name_0=0x7f1106d7;
  public static final int download_ebook_entrance_name_1=0x7f1106d8;
  public static final int download_ebook_entrance_name_ing=0x7f1106d9;
  /**
   * This key is 0x7f1106da. The next field here is 0x7f1106dc, two higher, so the step between
   * neighbours is not always one.
   */
  public static final int download_ebook_first_popup_updatedesc=0x7f1106da;
  /**
   * The five onelink keys from 0x7f1106dc to 0x7f1106e0 differ only in their last word. Code that
   * picks one by a platform string needs an explicit mapping to these fields.
   */
  public static final int download_guide_onelink_fizzo_facebook=0x7f1106dc;
  public static final int download_guide_onelink_fizzo_instagram=0x7f1106dd;
  public static final int download_guide_onelink_fizzo_tiktok=0x7f1106de;
  public static final int download_guide_onelink_fizzo_twitter=0x7f1106df;
  public static final int download_guide_onelink_fizzo_youtube=0x7f1106e0;
  public static final int download_organize=0x7f1106e1;
  /**
   * The uppercase N makes this key sort before download_page_describe: 'N' is 0x4E and 'd' is
   * 0x64. That puts it at 0x7f1106e2 and describe at 0x7f1106e3.
   */
  public static final int download_page_N_title=0x7f1106e2;
  public static final int download_page_describe=0x7f1106e3;
  public static final int download_page_download_btn=0x7f1106e4;
  public static final int download_page_entirebook_title=0x7f1106e5;
  public static final int download_page_mycoins_text=0x7f1106e6;
  public static final int download_page_remaining_chapter_title=0x7f1106e7;
  public static final int download_page_start_download_toast=0x7f1106e8;
  /**
   * The spelling titie is part of the key name and must be used exactly as written.
   */
  public static final int download_page_titie=0x7f1106e9;
  public static final int download_page_topup_btn=0x7f1106ea;
  public static final int download_part_success_download_toast=0x7f1106eb;
  public static final int downloader=0x7f1106ec;
  /**
   * The drama block spans 0x7f1106ed to 0x7f11071a. already_first_episode precedes
   * already_last_episode by alphabet, not by playback order.
   */
  public static final int drama_already_first_episode=0x7f1106ed;
  public static final int drama_already_last_episode=0x7f1106ee;
  public static final int drama_feeds_loading_all=0x7f1106ef;
  public static final int drama_library_btn_addedstatus_toast=0x7f1106f0;
  /**
   * erro1 is spelled this way in the key, and its _button sibling is 0x7f1106f2, directly after
   * it.
   */
  public static final int drama_loading_erro1_removed=0x7f1106f1;
  public static final int drama_loading_erro1_removed_button=0x7f1106f2;
  public static final int drama_loading_fail_error2_retry=0x7f1106f3;
  public static final int drama_loading_fail_error2_retry_button=0x7f1106f4;
  /**
   * The uppercase T sorts this key before drama_playpage_collection_successful, so they hold
   * 0x7f1106f5 and 0x7f1106f6.
   */
  public static final int drama_playpage_Total_episode=0x7f1106f5;
  public static final int drama_playpage_collection_successful=0x7f1106f6;
  public static final int drama_playpage_delete_01=0x7f1106f7;
  public static final int drama_red_packet_amount=0x7f1106f8;
  public static final int drama_red_packet_btn=0x7f1106f9;
  public static final int drama_red_packet_hanger_amount=0x7f1106fa;
  public static final int drama_red_packet_hanger_first=0x7f1106fb;
  public static final int drama_red_packet_hanger_login=0x7f1106fc;
  public static final int drama_red_packet_hanger_withdraw=0x7f1106fd;
  public static final int drama_red_packet_hanger_withdraw_btn=0x7f1106fe;
  /**
   * 0min, 5min, then bar and btn: digits sort before letters. The values are 0x7f1106ff,
   * 0x7f110700 and 0x7f110701. The step from ...6ff to ...700 is just a hex carry.
   */
  public static final int drama_red_packet_progress_0min=0x7f1106ff;
  public static final int drama_red_packet_progress_5min=0x7f110700;
  public static final int drama_red_packet_progress_bar=0x7f110701;
  public static final int drama_red_packet_progress_btn=0x7f110702;
  public static final int drama_red_packet_progress_title=0x7f110703;
  public static final int drama_red_packet_progress_withdraw=0x7f110704;
  public static final int drama_red_packet_task_onboarding=0x7f110705;
  public static final int drama_red_packet_task_onboarding_btn=0x7f110706;
  public static final int drama_red_packet_task_onboarding_title=0x7f110707;
  /**
   * The three task_tag keys (comic, drama, novel) take 0x7f110708 to 0x7f11070a. Code choosing a
   * tag by content type has to map each type to its field by name.
   */
  public static final int drama_red_packet_task_tag_comic=0x7f110708;
  public static final int drama_red_packet_task_tag_drama=0x7f110709;
  public static final int drama_red_packet_task_tag_novel=0x7f11070a;
  public static final int drama_red_packet_task_title=0x7f11070b;
  public static final int drama_red_packet_task_watch=0x7f11070c;
  public static final int drama_red_packet_task_withdraw=0x7f11070d;
  public static final int drama_red_packet_title=0x7f11070e;
  public static final int drama_status_adultcontent_cannotread_toast=0x7f11070f;
  /**
   * watching_chapter at 0x7f110712 comes before watching_chapter_01 and _02. watching_chapters
   * lands after them at 0x7f110715 because '_' sorts below 's'.
   */
  public static final int drama_tab_recently_watching_card_update_chapter=0x7f110710;
  public static final int drama_tab_recently_watching_card_watching_03=0x7f110711;
  public static final int drama_tab_recently_watching_card_watching_chapter=0x7f110712;
  public static final int drama_tab_recently_watching_card_watching_chapter_01=0x7f110713;
  public static final int drama_tab_recently_watching_card_watching_chapter_02=0x7f110714;
  public static final int drama_tab_recently_watching_card_watching_chapters=0x7f110715;
  public static final int drama_tab_trending_episode=0x7f110716;
  public static final int drama_tab_trending_episode_01=0x7f110717;
  /**
   * The three 5min_popup keys share one prefix and run 0x7f110718 to 0x7f11071a: the bare name
   * first, then cancel, then gowatch.
   */
  public static final int drama_withdrawal_v2_amount_5min_popup=0x7f110718;
  public static final int drama_withdrawal_v2_amount_5min_popup_cancel=0x7f110719;
  public static final int drama_withdrawal_v2_amount_5min_popup_gowatch=0x7f11071a;
  public static final int earn_more=0x7f11071b;
  public static final int earn_rewards=0x7f11071c;
  /**
   * Seventeen email keys fill 0x7f11071d through 0x7f11072d with no gap. The code_, verify_ and
   * welcome_ subsets are interleaved with the others only by alphabet.
   */
  public static final int email_button=0x7f11071d;
  public static final int email_code_desc_1=0x7f11071e;
  public static final int email_code_desc_2=0x7f11071f;
  public static final int email_code_subject=0x7f110720;
  public static final int email_counting=0x7f110721;
  public static final int email_description=0x7f110722;
  public static final int email_footer=0x7f110723;
  public static final int email_placeholder=0x7f110724;
  public static final int email_qa_footer=0x7f110725;
  public static final int email_resend_code=0x7f110726;
  public static final int email_send_code=0x7f110727;
  public static final int email_subtitle=0x7f110728;
  public static final int email_title=0x7f110729;
  public static final int email_verify_text_recipient_username=0x7f11072a;
  public static final int email_welcome_desc_1=0x7f11072b;
  public static final int email_welcome_desc_2=0x7f11072c;
  public static final int email_welcome_subject=0x7f11072d;
  public static final int empty_album=0x7f11072e;
  public static final int empty_invite_code=0x7f11072f;
  public static final int empty_photos=0x7f110730;
  /**
   * The spellings discription and fist belong to the key names and must be referenced exactly as
   * written.
   */
  public static final int enter_code_after_box_discription=0x7f110731;
  public static final int enter_code_after_box_fist_read_button=0x7f110732;
  public static final int enter_code_after_box_fist_read_rewards=0x7f110733;
  public static final int enter_invite_code=0x7f110734;
  public static final int enter_the_invite_code=0x7f110735;
  public static final int error_current_album_not_belong=0x7f110736;
  public static final int error_default=0x7f110737;
  public static final int error_icon_content_description=0x7f110738;
  public static final int error_network_not_available=0x7f110739;
  public static final int error_no_verify_ways=0x7f11073a;
  /**
   * The four event keys (create, repeated, terminated, upload) are consecutive from 0x7f11073b to
   * 0x7f11073e. They sort alphabetically, which says nothing about the order in which events
   * happen.
   */
  public static final int event_create=0x7f11073b;
  public static final int event_repeated=0x7f11073c;
  public static final int event_terminated=0x7f11073d;
  public static final int event_upload=0x7f11073e;
  public static final int exposed_dropdown_menu_content_description=0x7f11073f;
  public static final int fab_transformation_scrim_behavior=0x7f110740;
  public static final int fab_transformation_sheet_behavior=0x7f110741;
  /**
   * This key is 0x7f110744, three above the 0x7f110741 just before it. It is another place where
   * neighbouring fields are not one apart.
   */
  public static final int fail_equipment_text=0x7f110744;
  public static final int fail_food_text=0x7f110745;
  public static final int fail_network_text=0x7f110746;
  public static final int fail_order_text=0x7f110747;
  public static final int fail_passport_text=0x7f110748;
  public static final int fail_server_text=0x7f110749;
  /**
   * Jumps from 0x7f110749 to 0x7f11074c, a step of three, so an id cannot be found by adding one
   * to the previous field.
   */
  public static final int fcm_fallback_notification_channel_label=0x7f11074c;
  /**
   * The feed_ block covers 0x7f11074d through 0x7f110783. That is 0x36 plus one, or 55 values, and
   * there are 55 fields, so every value in this range is used.
   */
  public static final int feed_book_label_best_sell_ranking=0x7f11074d;
  public static final int feed_book_label_newbook_ranking=0x7f11074e;
  public static final int feed_book_label_popular_ranking=0x7f11074f;
  public static final int feed_continue_read_snackbar_button=0x7f110750;
  public static final int feed_end_text=0x7f110751;
  public static final int feed_for_you_complete=0x7f110752;
  public static final int feed_for_you_ongoing=0x7f110753;
  public static final int feed_foryou_network_timeout_text=0x7f110754;
  /**
   * genres_all_text sorts under feed_genres, between feed_foryou at 0x7f110754 and feed_history at
   * 0x7f110756.
   */
  public static final int feed_genres_all_text=0x7f110755;
  public static final int feed_history_continue_read_text=0x7f110756;
  public static final int feed_history_progress_chapter=0x7f110757;
  public static final int feed_history_progress_episode=0x7f110758;
  public static final int feed_history_progress_vol=0x7f110759;
  public static final int feed_history_title=0x7f11075a;
  public static final int feed_history_update_title=0x7f11075b;
  public static final int feed_limited_free_title=0x7f11075c;
  public static final int feed_query_mid_cancel_button=0x7f11075d;
  public static final int feed_query_mid_clear_history_cancel_button=0x7f11075e;
  public static final int feed_query_mid_clear_history_clear_button=0x7f11075f;
  public static final int feed_query_mid_clear_history_text=0x7f110760;
  public static final int feed_query_mid_history_text=0x7f110761;
  public static final int feed_query_result_cancel_button=0x7f110762;
  public static final int feed_query_result_no_results_text=0x7f110763;
  public static final int feed_query_result_text=0x7f110764;
  public static final int feed_ranking_end=0x7f110765;
  public static final int feed_ranking_load=0x7f110766;
  public static final int feed_refresh_text=0x7f110767;
  public static final int feed_tab_baby=0x7f110768;
  public static final int feed_tab_best_selling=0x7f110769;
  public static final int feed_tab_boss=0x7f11076a;
  public static final int feed_tab_comic_button=0x7f11076b;
  public static final int feed_tab_fake=0x7f11076c;
  public static final int feed_tab_favorite_genres=0x7f11076d;
  public static final int feed_tab_favorite_tags=0x7f11076e;
  public static final int feed_tab_fiction_button=0x7f11076f;
  public static final int feed_tab_marked_moonstruck=0x7f110770;
  public static final int feed_tab_novel_button=0x7f110771;
  /**
   * The feed_tab_ranking keys mix buttons with paired _time/_title keys. best_sell, newbook and
   * popular each place their _time key one value below their _title key.
   */
  public static final int feed_tab_ranking_all_button=0x7f110772;
  public static final int feed_tab_ranking_best_sell_time=0x7f110773;
  public static final int feed_tab_ranking_best_sell_title=0x7f110774;
  public static final int feed_tab_ranking_button=0x7f110775;
  public static final int feed_tab_ranking_female_button=0x7f110776;
  public static final int feed_tab_ranking_male_button=0x7f110777;
  public static final int feed_tab_ranking_newbook_time=0x7f110778;
  public static final int feed_tab_ranking_newbook_title=0x7f110779;
  public static final int feed_tab_ranking_overall_button=0x7f11077a;
  public static final int feed_tab_ranking_popular_time=0x7f11077b;
  public static final int feed_tab_ranking_popular_title=0x7f11077c;
  public static final int feed_tab_top_picks=0x7f11077d;
  public static final int feed_tab_top_stories=0x7f11077e;
  public static final int feed_tab_trending=0x7f11077f;
  public static final int feed_tab_weekly_featured=0x7f110780;
  public static final int feed_tab_you_may_also_like=0x7f110781;
  public static final int feed_wait_free_title=0x7f110782;
  public static final int feed_you_read_title=0x7f110783;
  /**
   * The bare feedback key, 0x7f110784, follows feed_you_read_title because "feed_" sorts before
   * "feedb": '_' is 0x5F and 'b' is 0x62.
   */
  public static final int feedback=0x7f110784;
  public static final int feedback_audio_player_dislike=0x7f110785;
  public static final int feedback_audio_player_like=0x7f110786;
  public static final int feedback_audio_player_pagetitle=0x7f110787;
  public static final int feedback_audio_player_reason1=0x7f110788;
  /**
   * reason10 sorts between reason1 and reason2, giving 0x7f110788, 0x7f110789 and 0x7f11078a.
   * Counting positions from reason1 would therefore return the wrong key for reason2 onward.
   */
  public static final int feedback_audio_player_reason10=0x7f110789;
  public static final int feedback_audio_player_reason2=0x7f11078a;
  public static final int feedback_audio_player_reason3=0x7f11078b;
  public static final int feedback_audio_player_reason4=0x7f11078c;
  public static final int feedback_audio_player_reason5=0x7f11078d;
  public static final int feedback_audio_player_reason6=0x7f11078e;
  public static final int feedback_audio_player_reason7=0x7f11078f;
  public static final int feedback_audio_player_reason8=0x7f110790;
  public static final int feedback_audio_player_reasontitle=0x7f110791;
  public static final int feedback_audio_player_soso=0x7f110792;
  /**
   * Each autoreply variant takes its own id: default and firsttime each come in three forms, a
   * bare name and two suffixed names. Code has to pick the field matching the variant it wants,
   * because none of them falls back to another by itself.
   */
  public static final int feedback_autoreply_default=0x7f110793;
  public static final int feedback_autoreply_default_fizzo=0x7f110794;
  public static final int feedback_autoreply_default_mytopia=0x7f110795;
  public static final int feedback_autoreply_firsttime=0x7f110796;
  public static final int feedback_autoreply_firsttime_fizzo=0x7f110797;
  public static final int feedback_autoreply_firsttime_mytopia=0x7f110798;
  /**
   * reason1 through reason7 come before the reason_default_ keys because digits ('1' is 0x31) sort
   * below '_' (0x5F). That places reason7 at 0x7f11079f and reason_default_1 at 0x7f1107a0.
   */
  public static final int feedback_book_rate_reason1=0x7f110799;
  public static final int feedback_book_rate_reason2=0x7f11079a;
  public static final int feedback_book_rate_reason3=0x7f11079b;
  public static final int feedback_book_rate_reason4=0x7f11079c;
  public static final int feedback_book_rate_reason5=0x7f11079d;
  public static final int feedback_book_rate_reason6=0x7f11079e;
  public static final int feedback_book_rate_reason7=0x7f11079f;
  public static final int feedback_book_rate_reason_default_1=0x7f1107a0;
  public static final int feedback_book_rate_reason_default_2=0x7f1107a1;
  public static final int feedback_book_rate_reason_default_3=0x7f1107a2;
  public static final int feedback_book_rate_reason_default_4=0x7f1107a3;
  public static final int feedback_book_rate_reason_default_5=0x7f1107a4;
  public static final int feedback_book_rate_reason_default_6=0x7f1107a5;
  /**
   * The bookrate keys follow every book_rate key because "book_" sorts before "bookr". The first
   * bookrate key is 0x7f1107a6.
   */
  public static final int feedback_bookrate_dislike=0x7f1107a6;
  public static final int feedback_bookrate_feeling_question_title=0x7f1107a7;
  public static final int feedback_bookrate_like=0x7f1107a8;
  public static final int feedback_bookrate_more_advice_desc=0x7f1107a9;
  public static final int feedback_bookrate_more_advice_title=0x7f1107aa;
  public static final int feedback_bookrate_reason_question_title=0x7f1107ab;
  public static final int feedback_bookrate_soso=0x7f1107ac;
  public static final int feedback_bookrate_submit_fail_toast_general=0x7f1107ad;
  public static final int feedback_bookrate_submit_fail_toast_nochoice=0x7f1107ae;
  public static final int feedback_bookrate_submit_fail_toast_wordexceed=0x7f1107af;
  public static final int feedback_category_text=0x7f1107b0;
  public static final int feedback_commom_toast=0x7f1107b1;
  /**
   * tiitle is spelled this way in the key, and the key sits at 0x7f1107b3, right after its _desc
   * sibling.
   */
  public static final int feedback_contenterror_modifyadvice_desc=0x7f1107b2;
  public static final int feedback_contenterror_modifyadvice_tiitle=0x7f1107b3;
  public static final int feedback_contenterror_reason_1=0x7f1107b4;
  public static final int feedback_contenterror_reason_2=0x7f1107b5;
  public static final int feedback_contenterror_reason_3=0x7f1107b6;
  public static final int feedback_contenterror_reason_4=0x7f1107b7;
  public static final int feedback_contenterror_reason_5=0x7f1107b8;
  public static final int feedback_contenterror_reason_6=0x7f1107b9;
  public static final int feedback_contenterror_reason_7=0x7f1107ba;
  public static final int feedback_contenterror_reason_8=0x7f1107bb;
  /**
   * reason_default1 at 0x7f1107bc follows reason_8 at 0x7f1107bb. '_' sorts above every digit, so
   * all eight numbered reasons come first.
   */
  public static final int feedback_contenterror_reason_default1=0x7f1107bc;
  public static final int feedback_contenterror_reason_default2=0x7f1107bd;
  public static final int feedback_contenterror_reason_default3=0x7f1107be;
  public static final int feedback_contenterror_reason_default4=0x7f1107bf;
  public static final int feedback_contenterror_reason_default5=0x7f1107c0;
  public static final int feedback_contenterror_reason_default6=0x7f1107c1;
  public static final int feedback_contenterror_reason_default7=0x7f1107c2;
  public static final int feedback_contenterror_reason_default8=0x7f1107c3;
  public static final int feedback_contenterror_reason_question_title=0x7f1107c4;
  public static final int feedback_contenterror_submit_fail_toast_nochoice=0x7f1107c5;
  /**
   * description_text is 0x7f1107c6, and descriptionbot_text follows at 0x7f1107c7 because '_'
   * sorts below 'b'.
   */
  public static final int feedback_description_text=0x7f1107c6;
  public static final int feedback_descriptionbot_text=0x7f1107c7;
  public static final int feedback_email_text=0x7f1107c8;
  public static final int feedback_emailbot_text=0x7f1107c9;
  public static final int feedback_emailerror_text=0x7f1107ca;
  public static final int feedback_faq_categories=0x7f1107cb;
  public static final int feedback_faq_specific_feature=0x7f1107cc;
  public static final int feedback_faq_title=0x7f1107cd;
  /**
   * The fillin keys run from 0x7f1107ce to 0x7f1107de. btn and btn_desc, and contact and
   * contact_desc, each pair the base name with its _desc variant on the next value.
   */
  public static final int feedback_fillin_btn=0x7f1107ce;
  public static final int feedback_fillin_btn_desc=0x7f1107cf;
  public static final int feedback_fillin_contact=0x7f1107d0;
  public static final int feedback_fillin_contact_desc=0x7f1107d1;
  public static final int feedback_fillin_content_empty=0x7f1107d2;
  public static final int feedback_fillin_content_long=0x7f1107d3;
  public static final int feedback_fillin_failed=0x7f1107d4;
  public static final int feedback_fillin_faq=0x7f1107d5;
  public static final int feedback_fillin_history=0x7f1107d6;
  public static final int feedback_fillin_scenario=0x7f1107d7;
  public static final int feedback_fillin_scene_choose=0x7f1107d8;
  public static final int feedback_fillin_scene_title=0x7f1107d9;
  public static final int feedback_fillin_scene_toast=0x7f1107da;
  public static final int feedback_fillin_succeed=0x7f1107db;
  public static final int feedback_fillin_title=0x7f1107dc;
  public static final int feedback_fillin_upload_failed=0x7f1107dd;
  public static final int feedback_fillin_upload_title=0x7f1107de;
  public static final int feedback_format_not_support=0x7f1107df;
  public static final int feedback_helpcenter_allfaq_pagetitle=0x7f1107e0;
  public static final int feedback_helpcenter_sendfeedback_btn=0x7f1107e1;
  public static final int feedback_helpcenter_sendfeedback_guide=0x7f1107e2;
  /**
   * The bare feedback_history, 0x7f1107e3, precedes the five feedback_history_ keys because it is
   * their common prefix.
   */
  public static final int feedback_history=0x7f1107e3;
  public static final int feedback_history_empty_guide=0x7f1107e4;
  public static final int feedback_history_empty_guide_us=0x7f1107e5;
  public static final int feedback_history_msg_all=0x7f1107e6;
  public static final int feedback_history_msg_guide=0x7f1107e7;
  public static final int feedback_history_msg_no=0x7f1107e8;
  public static final int feedback_inform_text=0x7f1107e9;
  public static final int feedback_photo_size_big=0x7f1107ea;
  public static final int feedback_received_toast=0x7f1107eb;
  public static final int feedback_remind_text=0x7f1107ec;
  public static final int feedback_screenshot_text=0x7f1107ed;
  public static final int feedback_send_success_toast=0x7f1107ee;
  /**
   * The highest value in the class, 0x7f1107ef, which is 2131822575 in decimal. Every value here
   * is below 0x80000000, so all of them are positive ints.
   */
  public static final int feedback_submit_button=0x7f1107ef;
}
