/*
 * Names three boolean configuration resource IDs; 2130968578 is skipped between the second and
 * third.
 */
package com.fenrivel.novel.component.aabdelivery;

public final class R$bool {

    private R$bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_config_actionMenuItemAllCaps = 2130968577;
    public static final int mtrl_btn_textappearance_all_caps = 2130968579;
}
