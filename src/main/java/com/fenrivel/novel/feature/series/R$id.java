/*
 * Assigns int IDs to the views and other identifiers that this module's layouts and code refer to,
 * used with Android calls such as finding a child view by ID. The 215 IDs ascend one apart from
 * 1896218624 to 1896218838 in name order. An ID is unique in this class, but several layouts may
 * give it to different views; a lookup searches only the tree it is called on and returns at most
 * one view, or null when no view there carries the ID.
 */
package com.fenrivel.novel.feature.series;

public final class R$id {
 /**
  * The ad_ IDs are separate from the comment_ad_ and feed_ad_ IDs further down, so a lookup needs
  * the exact name used in the layout.
  */
 public static final int ad_desc = 1896218624;
 public static final int ad_icon = 1896218625;
 public static final int ad_name = 1896218626;
 public static final int anim_layout = 1896218627;
 public static final int animator = 1896218628;
 public static final int back_to_portrait = 1896218629;
 public static final int book_info_panel = 1896218630;
 /**
  * bottom, center, fill, left, right, start, end and top read like position words, but in this
  * class they are ordinary IDs from the same run and carry no positional meaning in code.
  */
 public static final int bottom = 1896218631;
 public static final int bottom_layer = 1896218632;
 public static final int button_learn_more = 1896218633;
 public static final int catalog_item_chapter = 1896218634;
 public static final int catalog_item_container = 1896218635;
 public static final int catalog_item_lottie = 1896218636;
 public static final int catalog_next_top = 1896218637;
 public static final int catalog_view_left_icon = 1896218638;
 public static final int catalog_view_left_text = 1896218639;
 /**
  * The catalog_view_ left and right icon and text IDs are four separate values, from 1896218638 to
  * 1896218641, so code that fills both sides needs each one.
  */
 public static final int catalog_view_right_icon = 1896218640;
 public static final int catalog_view_right_text = 1896218641;
 public static final int center = 1896218642;
 public static final int center_horizontal = 1896218643;
 public static final int center_vertical = 1896218644;
 public static final int click_panel = 1896218645;
 public static final int clip_horizontal = 1896218646;
 public static final int clip_vertical = 1896218647;
 public static final int collect_group = 1896218648;
 public static final int collect_lottie = 1896218649;
 public static final int collect_text = 1896218650;
 public static final int comment_ad_btn = 1896218651;
 public static final int comment_ad_close_btn = 1896218652;
 public static final int comment_ad_divide = 1896218653;
 public static final int comment_ad_label_des_tv = 1896218654;
 public static final int comment_ad_label_source_tv = 1896218655;
 public static final int comment_ad_ll = 1896218656;
 public static final int comment_ad_user_avatar_iv = 1896218657;
 public static final int content_view = 1896218658;
 public static final int cover_drawee_view = 1896218659;
 public static final int current_progress = 1896218660;
 public static final int dark_mask = 1896218661;
 public static final int dark_view = 1896218662;
 public static final int desc = 1896218663;
 /**
  * dialog_confirm, dialog_message, dialog_negative and dialog_title share only a prefix. A lookup
  * on a dialog's root returns null for any of them that the dialog's layout lacks.
  */
 public static final int dialog_confirm = 1896218664;
 public static final int dialog_message = 1896218665;
 public static final int dialog_negative = 1896218666;
 public static final int dialog_title = 1896218667;
 public static final int dialog_title_fl = 1896218668;
 public static final int download_label_detail = 1896218669;
 public static final int download_mask = 1896218670;
 public static final int download_mask_v2 = 1896218671;
 public static final int download_more_status_view = 1896218672;
 public static final int download_status_view = 1896218673;
 public static final int drag_arrow_view = 1896218674;
 public static final int drag_container = 1896218675;
 public static final int duration = 1896218676;
 public static final int end = 1896218677;
 public static final int episode_list = 1896218678;
 public static final int episode_panel = 1896218679;
 public static final int episode_tv = 1896218680;
 public static final int feed_ad_layout = 1896218681;
 public static final int feed_ad_replay = 1896218682;
 public static final int feed_ad_replay_layout = 1896218683;
 public static final int fill = 1896218684;
 public static final int fill_horizontal = 1896218685;
 public static final int fill_vertical = 1896218686;
 /**
  * The fizzo_ container IDs differ from the similar catalog, info panel and seek bar IDs without
  * that prefix; a layout and the code reading it must use the same one.
  */
 public static final int fizzo_catalog_view_container = 1896218687;
 public static final int fizzo_info_panel_container = 1896218688;
 public static final int fizzo_seek_bar_container = 1896218689;
 public static final int fl_button = 1896218690;
 public static final int fl_mask_bottom_content = 1896218691;
 public static final int fl_mask_top_content = 1896218692;
 public static final int follow_action_mask = 1896218693;
 public static final int follow_btn = 1896218694;
 public static final int follow_icon = 1896218695;
 public static final int follow_layout = 1896218696;
 public static final int fragment_view_pager = 1896218697;
 public static final int free_tag = 1896218698;
 public static final int full_screen_duration = 1896218699;
 /**
  * full_screen_duration, full_screen_episode, full_screen_gesture and full_screen_progress are
  * distinct from duration, tv_duration and progress_bar, even though some of the names overlap.
  */
 public static final int full_screen_episode = 1896218700;
 public static final int full_screen_gesture = 1896218701;
 public static final int full_screen_progress = 1896218702;
 public static final int gesture_detect = 1896218703;
 public static final int go_single_layout = 1896218704;
 public static final int gold_coin_container = 1896218705;
 public static final int holder_root = 1896218706;
 public static final int icon_arrow = 1896218707;
 public static final int info_panel_desc = 1896218708;
 public static final int info_panel_extend_icon = 1896218709;
 public static final int info_panel_scroll_content = 1896218710;
 public static final int info_panel_scroll_view = 1896218711;
 public static final int info_panel_title = 1896218712;
 public static final int iv_close_icon = 1896218713;
 public static final int iv_gradient_layer = 1896218714;
 public static final int iv_more = 1896218715;
 public static final int iv_report = 1896218716;
 public static final int iv_thumb_icon = 1896218717;
 public static final int iv_title_left_icon = 1896218718;
 public static final int iv_title_right_icon = 1896218719;
 /**
  * Any ID in this class is a resource ID, so it is accepted as the key of View.setTag(int,
  * Object), which rejects keys that are not resource IDs.
  */
 public static final int key = 1896218720;
 public static final int land_recycler_view = 1896218721;
 public static final int layout_container = 1896218722;
 public static final int layout_content = 1896218723;
 public static final int layout_next_episode = 1896218724;
 public static final int layout_report = 1896218725;
 public static final int layout_slide_guide = 1896218726;
 public static final int layout_text = 1896218727;
 public static final int left = 1896218728;
 public static final int left_detail_slide_guide_view = 1896218729;
 public static final int line = 1896218730;
 public static final int line_button = 1896218731;
 public static final int ll_tag = 1896218732;
 /**
  * load_fail_error, load_fail_retry_button, load_fail_retry_content and load_fail_tip are separate
  * from video_load_fail_view and tv_click_to_retry, so showing or hiding a failure state by ID has
  * to name each view it touches.
  */
 public static final int load_fail_error = 1896218733;
 public static final int load_fail_retry_button = 1896218734;
 public static final int load_fail_retry_content = 1896218735;
 public static final int load_fail_tip = 1896218736;
 public static final int loading_group = 1896218737;
 public static final int loading_more_txt = 1896218738;
 public static final int loading_percent_txt = 1896218739;
 public static final int loading_size_txt = 1896218740;
 public static final int lock_icon = 1896218741;
 public static final int main_title = 1896218742;
 public static final int mask_dark = 1896218743;
 public static final int mask_fl = 1896218744;
 public static final int mask_view = 1896218745;
 public static final int middle_layer = 1896218746;
 public static final int next_container = 1896218747;
 public static final int next_video = 1896218748;
 public static final int pad_view = 1896218749;
 public static final int panel_layer = 1896218750;
 public static final int play_btn = 1896218751;
 public static final int playing_icon = 1896218752;
 public static final int portrait_capture = 1896218753;
 public static final int preview_capture = 1896218754;
 public static final int previous_container = 1896218755;
 public static final int previous_video = 1896218756;
 public static final int progress_bar = 1896218757;
 public static final int radio_extend_text_content = 1896218758;
 public static final int radio_extend_text_parent = 1896218759;
 public static final int rcv_episodes_list = 1896218760;
 public static final int recycler_view = 1896218761;
 public static final int recycler_view_container = 1896218762;
 public static final int right = 1896218763;
 public static final int right_icon = 1896218764;
 public static final int root_view = 1896218765;
 public static final int sb_seek_bar = 1896218766;
 /**
  * seekBar, sb_seek_bar, seek_bar_container and fizzo_seek_bar_container are four distinct IDs
  * despite similar names, so a lookup written with one of them will not find a view tagged with
  * another.
  */
 public static final int seekBar = 1896218767;
 public static final int seek_bar_container = 1896218768;
 public static final int series_category = 1896218769;
 public static final int series_controller_content = 1896218770;
 public static final int series_cover = 1896218771;
 public static final int series_immersive_lottie = 1896218772;
 public static final int series_info_layout = 1896218773;
 public static final int series_recycler = 1896218774;
 public static final int series_single_content = 1896218775;
 public static final int series_title = 1896218776;
 public static final int short_series_catalog_expand_layout = 1896218777;
 public static final int short_series_cover = 1896218778;
 public static final int short_series_immersive_lottie = 1896218779;
 public static final int short_series_info_layout = 1896218780;
 public static final int short_series_name = 1896218781;
 public static final int short_series_sub = 1896218782;
 public static final int sim_video_view = 1896218783;
 public static final int slide_guide_bg = 1896218784;
 public static final int speed_tv = 1896218785;
 public static final int start = 1896218786;
 public static final int state_layer = 1896218787;
 public static final int stub_episode = 1896218788;
 /**
  * swipeBackLayout and swipe_back_layout differ only in spelling style, yet they are different
  * values, 1896218789 and 1896218790, so a layout and its code must use the same spelling to
  * match; swipe_back_layout_auto is a third value.
  */
 public static final int swipeBackLayout = 1896218789;
 public static final int swipe_back_layout = 1896218790;
 public static final int swipe_back_layout_auto = 1896218791;
 /**
  * tag_1, tag_2 and tag_3 are consecutive only because of name order, so code should name each ID
  * rather than compute tag_1 plus an offset.
  */
 public static final int tag_1 = 1896218792;
 public static final int tag_2 = 1896218793;
 public static final int tag_3 = 1896218794;
 public static final int thumb_img = 1896218795;
 public static final int thumb_layout = 1896218796;
 public static final int time_progress_panel = 1896218797;
 public static final int title_bar = 1896218798;
 public static final int title_bar_panel = 1896218799;
 public static final int top = 1896218800;
 public static final int top_circle_area = 1896218801;
 public static final int top_layer = 1896218802;
 /**
  * tv, with no suffix, is its own ID and does not match any of the tv_ names that follow.
  */
 public static final int tv = 1896218803;
 public static final int tv_action_right_text = 1896218804;
 public static final int tv_app_name = 1896218805;
 public static final int tv_click_to_retry = 1896218806;
 public static final int tv_current_time = 1896218807;
 public static final int tv_divider = 1896218808;
 public static final int tv_duration = 1896218809;
 public static final int tv_episode = 1896218810;
 public static final int tv_episode_index = 1896218811;
 public static final int tv_expand = 1896218812;
 public static final int tv_fullscreen = 1896218813;
 public static final int tv_go_single = 1896218814;
 public static final int tv_go_single_prefix = 1896218815;
 public static final int tv_next_episode = 1896218816;
 public static final int tv_report = 1896218817;
 public static final int tv_slide_guide = 1896218818;
 public static final int tv_status = 1896218819;
 public static final int tv_swipe_to_top_text = 1896218820;
 public static final int tv_title_left_text = 1896218821;
 public static final int tv_title_right_text = 1896218822;
 public static final int tv_title_text = 1896218823;
 public static final int tv_toast_message = 1896218824;
 public static final int type_tv = 1896218825;
 public static final int update_tv = 1896218826;
 public static final int user_avatar = 1896218827;
 public static final int user_name = 1896218828;
 public static final int user_name_panel = 1896218829;
 /**
  * The video_ IDs from video_debug_text_view to video_touch_view are separate from
  * videoshop_fullscreen_view, which sorts after them and holds the highest value in the class.
  */
 public static final int video_debug_text_view = 1896218830;
 public static final int video_load_fail_view = 1896218831;
 public static final int video_loading_view = 1896218832;
 public static final int video_play = 1896218833;
 public static final int video_speed_layer = 1896218834;
 public static final int video_speed_layer_animation_view = 1896218835;
 public static final int video_touch_bottom_view = 1896218836;
 public static final int video_touch_view = 1896218837;
 public static final int videoshop_fullscreen_view = 1896218838;
 
 /**
  * Private constructor keeps this constant holder from being instantiated.
  */
 private R$id() {
 }
}
