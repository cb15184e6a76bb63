/*
 * Declares one accessor for the GroupConfig3 and ties the interface to the
 * continue_read_expand_interaction_v360 storage key through its annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.GroupConfig3;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "continue_read_expand_interaction_v360")
public interface IContinueReadExpandInteractionV360Config extends ISettings {

  GroupConfig3 getModel();
}
