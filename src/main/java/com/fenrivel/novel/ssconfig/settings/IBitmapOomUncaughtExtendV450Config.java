package com.fenrivel.novel.ssconfig.settings;

import app.novel.settings.model.feature.BitmapOomUncaughtExtendModel;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "bitmap_oom_uncaught_extend_v450")
public interface IBitmapOomUncaughtExtendV450Config extends ISettings{
    /**
     * Returns the model stored under this key, or null when nothing is stored or it cannot be
     * parsed.
     */
    BitmapOomUncaughtExtendModel getModel();
}
