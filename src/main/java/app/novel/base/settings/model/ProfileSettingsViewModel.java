package app.novel.base.settings.model;

/**
 * The model of the "app_widget_auto_add_blacklist" setting. Nothing reads a field of it yet.
 */
public final class ProfileSettingsViewModel {
}
