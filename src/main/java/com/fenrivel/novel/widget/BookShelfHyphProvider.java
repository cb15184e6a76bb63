/*
 * Supplies the bookShelf hyphenation switch for HyphTextView as a no-argument function, whose
 * single INSTANCE is wrapped there in a lazy value.
 */
package com.fenrivel.novel.widget;

import app.debug.DebugSettings;
import app.config.model.ChapterEnableModel;
import app.settings.ssconfig.SsConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookShelfHyphProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final BookShelfHyphProvider INSTANCE = new BookShelfHyphProvider();

    public BookShelfHyphProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Boolean invoke() {
        DebugSettings debugSettings = DebugSettings.Companion;
        // The debug flag forces the switch on without reading the setting.
        if (DebugSettings.getInstance().hyphenatorJavaEnabled) {
            return true;
        }
        // Otherwise the hyph_book_shelf_v445 setting decides, and its default model is built with
        // false.
        Object abValue = SsConfigManager.getValue("hyph_book_shelf_v445", new ChapterEnableModel(false, 1));
        Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, getDefault())");
        return Boolean.valueOf(((ChapterEnableModel) abValue).isEnable());
    }
}
