/*
 * Declares the settings contract bound to storage key comic_detail_img_display_v345, whose
 * getModel gives that value as a SizeConfig2.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SizeConfig2;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_detail_img_display_v345")
public interface IComicDetailImgDisplayV345Config extends ISettings {

        SizeConfig2 getModel();
}
