/*
 * Declares the post_card_opt_v420 setting, named by the annotation's storage key, and reads it as
 * an EnableGateConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableGateConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "post_card_opt_v420")
public interface IPostCardOptV420Config extends ISettings {


    EnableGateConfig getModel();

}
