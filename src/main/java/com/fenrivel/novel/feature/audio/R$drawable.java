/*
 * Maps each drawable resource name for the audio feature to an integer id, so code can pick icons,
 * backgrounds and loading spinners by constant. The entries are sorted by name, and their values
 * rise by one from the first, so each id equals the first value plus the entry's position. Every
 * field is a static final int set from a literal, so the compiler copies the value into each
 * caller. Editing a number here therefore changes nothing in code already compiled against it.
 */
package com.fenrivel.novel.feature.audio;

public final class R$drawable {
    /**
     * Example: audio_icon_choose is the first entry, so tone_red_dot_bg, the fifty-third entry,
     * equals this value plus 52.
     */
    public static final int audio_icon_choose = 2114125824;
    public static final int audio_icon_float_close = 2114125825;
    public static final int audio_icon_float_pause = 2114125826;
    public static final int audio_icon_float_play = 2114125827;
    public static final int audio_new_tag_bg = 2114125828;
    public static final int audio_play_hint_progress_bg = 2114125829;
    public static final int audio_play_loading = 2114125830;
    public static final int audio_play_pause = 2114125831;
    public static final int audio_play_play = 2114125832;
    public static final int audio_seek_bar_thumb_white = 2114125833;
    public static final int audio_voice_checked_with_tint = 2114125834;
    public static final int bg_audio_page_speed_btn = 2114125835;
    public static final int bg_audio_page_speed_btn_v2 = 2114125836;
    public static final int bg_audio_play_float_white = 2114125837;
    public static final int bg_audio_play_settings_speed = 2114125838;
    public static final int bg_audio_play_settings_speed2 = 2114125839;
    public static final int bg_dialog_title_bar = 2114125840;
    public static final int cover_of_xigua_video = 2114125841;
    public static final int ic_audio_page_catalog = 2114125842;
    public static final int ic_audio_page_speed = 2114125843;
    public static final int ic_audio_page_voice = 2114125844;
    public static final int ic_audio_read = 2114125845;
    public static final int ic_audio_voice_checked = 2114125846;
    public static final int ic_audio_voice_checked_v2 = 2114125847;
    public static final int ic_notification_play_next = 2114125848;
    public static final int ic_notification_play_next_no = 2114125849;
    public static final int ic_notification_play_pause = 2114125850;
    public static final int ic_notification_play_play = 2114125851;
    public static final int ic_notification_play_pre = 2114125852;
    public static final int ic_notification_play_pre_no = 2114125853;
    public static final int icon_audio_notification_backward = 2114125854;
    public static final int icon_audio_notification_close = 2114125855;
    public static final int icon_audio_notification_forward = 2114125856;
    public static final int icon_audio_notification_logo = 2114125857;
    public static final int icon_audio_notification_next = 2114125858;
    public static final int icon_audio_notification_no_next = 2114125859;
    public static final int icon_audio_notification_no_previous = 2114125860;
    public static final int icon_audio_notification_pause = 2114125861;
    public static final int icon_audio_notification_play = 2114125862;
    public static final int icon_audio_notification_previous = 2114125863;
    /**
     * The speed-dot icons come in normal and selected pairs, each with a second variant ending in
     * 2, which gives four consecutive ids.
     */
    public static final int icon_speed_dot_normal = 2114125864;
    public static final int icon_speed_dot_normal2 = 2114125865;
    public static final int icon_speed_dot_selected = 2114125866;
    public static final int icon_speed_dot_selected2 = 2114125867;
    public static final int icon_tts_listen_selector = 2114125868;
    public static final int icon_tts_settings_selector = 2114125869;
    public static final int loading_book_cover_square = 2114125870;
    public static final int progress_loading_blue = 2114125871;
    public static final int progress_loading_dark = 2114125872;
    public static final int progress_loading_green = 2114125873;
    public static final int progress_loading_white = 2114125874;
    public static final int progress_loading_yellow = 2114125875;
    public static final int tone_red_dot_bg = 2114125876;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * holder of constants.
     */
    private R$drawable() {
    }
}
