// Stand-in for com.bytedance.news.common.settings.api.annotation.ISettings (the settings SDK's settings interface (each settings interface; its generated class takes in the settings replies)), written from its callers.
package com.bytedance.news.common.settings.api.annotation;

public interface ISettings {
    void updateSettings(app.lib.settings.sdk.loader.model.SettingsUpdate settingsData);
}
