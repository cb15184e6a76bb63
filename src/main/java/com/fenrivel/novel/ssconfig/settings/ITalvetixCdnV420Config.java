package com.fenrivel.novel.ssconfig.settings;

import lib.app.book.config.model.BookmallCdnModel;
import lib.platform.settings.core.runtime.storage.annotation.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "talvetix_cdn_v420")
public interface ITalvetixCdnV420Config extends ISettings {

    /**
     * Returns the parsed model, or null when nothing is stored or parsing fails.
     */
    BookmallCdnModel getModel();
}
