/*
 * Declares the getter for the "external_scheme_config" setting, whose storage key the annotation
 * names for the $$Impl class.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.SupportLinkConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "external_scheme_config")
public interface IExternalSchemeConfig extends ISettings {
  SupportLinkConfig getConfig();
}
