/*
 * Declares the post_community_card_scroll_opt_v395 setting, keyed by the annotation's storage key,
 * and reads it as a TypeOnlyConfig2.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TypeOnlyConfig2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "post_community_card_scroll_opt_v395")
public interface IPostCommunityCardScrollOptV395Config extends ISettings {


    TypeOnlyConfig2 getModel();

}
