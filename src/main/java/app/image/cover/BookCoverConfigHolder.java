/*
 * Holds process-wide state for cover loading: a loader that BookCoverConfigLoader builds on first
 * access under a lock, the screen dpi read once at class load, and a volatile ready flag.
 */
package app.image.cover;

import app.settings.ssconfig.AppUtilsKt;

import base.util.ScreenUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class BookCoverConfigHolder {
    public static final BookCoverConfigHolder INSTANCE = new BookCoverConfigHolder();
    public static final Lazy<BookCoverLoader> config = AppUtilsKt.lazyWithMode(
            LazyThreadSafetyMode.SYNCHRONIZED,
            BookCoverConfigLoader.INSTANCE
    );
    public static final int screenDpi = ScreenUtils.getDpi(BaseApplication.getAppContext());
    public static volatile boolean ready;
}
