/*
 * Lists entry points with string values; TaskStatusProvider takes them as model keys.
 */
package alvenix.page.entry;

/**
 * 入口点枚举
 */
public enum EntryPoint {
    ME_TAB_GOLDCOIN("me_tab_goldcoin"),
    /**
     * Its value, reader_coin_reward, differs from the constant name.
     */
    CHAPTER_END_COIN_REWARD("reader_coin_reward"),
    TREASURE_INFO("treasure_info"),
    DAILY_OFFER_WALL("daily_offer_wall");

    private final String value;

    EntryPoint(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
