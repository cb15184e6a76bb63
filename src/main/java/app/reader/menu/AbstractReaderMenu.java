/*
 * Base for reader menus that keeps the reader client and menu dialog, both required non-null, plus
 * the dialog's context, and exposes the current theme from the client's config.
 */
package app.reader.menu;

import android.content.Context;

import reader.ReaderClient;
import reader.draw.listener.ReaderMenuDialog2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 【用途】：阅读器菜单基类
 */
public abstract class AbstractReaderMenu {
    public final ReaderClient readerClient;
    public final ReaderMenuDialog2 menuDialog;
    public final Context context;

    public AbstractReaderMenu(ReaderClient readerClient, ReaderMenuDialog2 menuDialog) {
        Intrinsics.checkNotNullParameter(readerClient, "readerClient");
        Intrinsics.checkNotNullParameter(menuDialog, "menuDialog");
        this.readerClient = readerClient;
        this.menuDialog = menuDialog;

        // The context is read from the dialog once, at construction, and must be non-null.
        Context context = menuDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "menuDialog.context");
        this.context = context;
    }

    public final int getThemeResId() {
        return readerClient.readerConfig.getTheme();
    }
}
