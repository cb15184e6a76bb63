package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.g.a;
import app.config.model.AddShelfShowConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "chapter_end_add_shelf_v405")
public interface IChapterEndAddShelfV405Config extends ISettings {
    /**
     * Null when nothing is stored or the stored JSON fails to parse.
     */
    AddShelfShowConfig getModel();
}
