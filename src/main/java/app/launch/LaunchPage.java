/*
 * Records which page the launch landed on. Only the first setCurrentPage call takes effect, and
 * BOOK_MALL applies until that call happens.
 */
package app.launch;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchPage {
    public static final LaunchPage INSTANCE = null;
    public static PageType currentPage = PageType.BOOK_MALL;
    public static volatile boolean pageLocked = false;

    public static final void setCurrentPage(PageType page) {
        Intrinsics.checkNotNullParameter(page, "page");
        if (!pageLocked) {
            pageLocked = true;
            currentPage = page;
        }
    }
}
