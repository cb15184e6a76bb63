package app.core.novel.pages.mine.settings.item;

import app.mine.menu.items.MineMenuItem;

/**
 * A row of the settings list. SettingHolder binds every row as a MineMenuItem, so each setting
 * row is one.
 */
public class SettingItem extends MineMenuItem {
}
