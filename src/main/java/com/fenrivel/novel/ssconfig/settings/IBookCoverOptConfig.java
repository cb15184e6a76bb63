/*
 * Declares the accessor for the book_cover_opt_v315 setting, returned as a PatternRule or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.PatternRule;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "book_cover_opt_v315")
public interface IBookCoverOptConfig extends ISettings
{
    PatternRule isOptimize();
}
