/*
 * Holds int identifiers for boolean resources. Each int is a lookup key, not the boolean value
 * itself.
 */
package com.belnevio.lorviren;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_config_actionMenuItemAllCaps = 2130968577;
    public static final int mtrl_btn_textappearance_all_caps = 2130968579;

    private R$bool() {
    }
}
