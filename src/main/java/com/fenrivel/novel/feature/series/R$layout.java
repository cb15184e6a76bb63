/*
 * Provides the IDs of layout resources, which are passed to Android calls that inflate a view tree
 * or set an activity's content. The IDs ascend one apart from 1896284160 to 1896284215 in name
 * order. Views inside an inflated layout are then found with R$id values, so a layout and the code
 * that reads it must agree on both this ID and those view IDs.
 */
package com.fenrivel.novel.feature.series;

public final class R$layout {
 /**
  * activity_short_series and activity_short_series_recommend are two separate layouts, and the
  * same holds for the two fragment_ entries that follow.
  */
 public static final int activity_short_series = 1896284160;
 public static final int activity_short_series_recommend = 1896284161;
 public static final int dialog_short_series_episodes = 1896284162;
 public static final int fragment_short_series_recommend = 1896284163;
 public static final int fragment_short_series_v2 = 1896284164;
 public static final int item_episode = 1896284165;
 public static final int item_short_series_catalog_panel = 1896284166;
 public static final int layout_detail_slide_guide_view = 1896284167;
 /**
  * layout_full_screen and its _bottom, _item, _middle and _top variants are five separate layouts
  * with their own IDs. Inflating one does not bring in the others unless its own XML includes
  * them.
  */
 public static final int layout_full_screen = 1896284168;
 public static final int layout_full_screen_bottom = 1896284169;
 public static final int layout_full_screen_item = 1896284170;
 public static final int layout_full_screen_middle = 1896284171;
 public static final int layout_full_screen_top = 1896284172;
 public static final int layout_loading_toast_new = 1896284173;
 public static final int layout_panel_episode = 1896284174;
 public static final int layout_series_catalog_dialog = 1896284175;
 public static final int layout_series_catalog_item = 1896284176;
 /**
  * layout_series_catalog_view and layout_series_catalog_view_v2 are distinct resources. Switching
  * between them means changing the ID passed to the inflater, and the views they contain may carry
  * different R$id values.
  */
 public static final int layout_series_catalog_view = 1896284177;
 public static final int layout_series_catalog_view_v2 = 1896284178;
 public static final int layout_series_content_mask_view = 1896284179;
 public static final int layout_series_drag_bar = 1896284180;
 public static final int layout_series_force_play_view = 1896284181;
 public static final int layout_series_immersive_view = 1896284182;
 public static final int layout_series_info_panel = 1896284183;
 public static final int layout_series_load_fail_view = 1896284184;
 public static final int layout_series_new_user_guide = 1896284185;
 public static final int layout_series_popup_window = 1896284186;
 public static final int layout_series_right_tool_bar_view = 1896284187;
 public static final int layout_series_seek_bar = 1896284188;
 public static final int layout_series_tool_bar_view = 1896284189;
 /**
  * The layout_short_series_ entries and the layout_series_ entries above them are separate layouts
  * even where the rest of the name matches, such as the info_panel, seek_bar and tool_bar_view
  * pairs.
  */
 public static final int layout_short_series_catalog = 1896284190;
 public static final int layout_short_series_drag_seek_bar = 1896284191;
 public static final int layout_short_series_extend_text_view = 1896284192;
 public static final int layout_short_series_force_play_layer = 1896284193;
 public static final int layout_short_series_immersive_view = 1896284194;
 public static final int layout_short_series_info_panel = 1896284195;
 public static final int layout_short_series_item_recommend = 1896284196;
 public static final int layout_short_series_item_single = 1896284197;
 public static final int layout_short_series_mask_view = 1896284198;
 public static final int layout_short_series_seek_bar = 1896284199;
 public static final int layout_short_series_single_entrance = 1896284200;
 public static final int layout_short_series_tool_bar_view = 1896284201;
 public static final int layout_text_toast_new = 1896284202;
 public static final int layout_touch_event_view = 1896284203;
 public static final int layout_video_rec_book_drag_seek_bar_short_video = 1896284204;
 public static final int layout_video_speed_frame = 1896284205;
 /**
  * The mannor_ layouts form one prefixed group from 1896284206 to 1896284211.
  */
 public static final int mannor_ad_bottom_style_view = 1896284206;
 public static final int mannor_comment_area = 1896284207;
 public static final int mannor_landpage_converse_card = 1896284208;
 public static final int mannor_landpage_converse_card_item = 1896284209;
 public static final int mannor_mask_landing = 1896284210;
 public static final int mannor_mask_layout = 1896284211;
 /**
  * scale_widget_common_title_bar and widget_common_title_bar are separate layouts, 1896284212 and
  * 1896284215, so choosing one means passing that exact ID.
  */
 public static final int scale_widget_common_title_bar = 1896284212;
 public static final int seriessdk_impl_widget_confirm_dialog = 1896284213;
 public static final int short_play_error_layer_layout_fixed = 1896284214;
 public static final int widget_common_title_bar = 1896284215;
 
 /**
  * Private constructor keeps this constant holder from being instantiated.
  */
 private R$layout() {
 }
}
