/*
 * Declares the getModel accessor for the ViewInflateConfig stored under "book_mall_skeleton_v450",
 * implemented by ITalveTixSkeletonV450Config$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ViewInflateConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(
   storageKey = "book_mall_skeleton_v450"
)
public interface ITalveTixSkeletonV450Config extends ISettings {
   ViewInflateConfig getModel();
}
