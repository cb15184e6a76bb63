/*
 * Builds the widget's not-ready state on the RemoteViews passed to invoke by showing the init
 * panel, hiding the content panel and setting fixed placeholder, description and button texts. The
 * search bar opens search with an empty query and the init button opens the main tab, matching
 * what bindSearchWord binds while only the placeholder is shown. updateWidgetData passes it to
 * updateViews when business init is not ready.
 */
package app.widget.bookshelf;

import android.widget.RemoteViews;

import app.widget.scheme.SchemeUri;
import app.widget.desktop.DesktopWidgetBase;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateInitializer extends Lambda implements Function1 {
    public final BookShelfWidgetUpdater updater;

    @Override
    public Object invoke(Object obj) {
        // The argument must be a RemoteViews; any other type fails this cast.
        RemoteViews remoteViews = (RemoteViews) obj;
        remoteViews.setViewVisibility(R.id.book_shelf_widget_init, 0);
        remoteViews.setViewVisibility(R.id.book_shelf_widget_content, 8);
        String string = BaseApplication.getAppContext().getString(R.string.widget_bookshelf_border_line);
        String string2 = BaseApplication.getAppContext().getString(R.string.widget_bookshelf_empty_cont);
        String string3 = BaseApplication.getAppContext().getString(R.string.widget_bookshelf_border_empty_btn);
        remoteViews.setTextViewText(R.id.book_shelf_widget_search_text, string);
        remoteViews.setTextViewText(R.id.book_shelf_widget_init_desc, string2);
        remoteViews.setTextViewText(R.id.book_shelf_widget_init_btn, string3);
        this.updater.bindClickIntent(remoteViews, R.id.book_shelf_widget_search_bar, SchemeUri.searchUri$default(SchemeUri.INSTANCE, "", false, 2), "search_click");
        DesktopWidgetBase.bindClickIntent$default(this.updater, remoteViews, R.id.book_shelf_widget_init_btn, SchemeUri.mainTabUri$default(SchemeUri.INSTANCE, "0", false, 2), null, 8, null);
        return Unit.INSTANCE;
    }

    public EmptyStateInitializer(BookShelfWidgetUpdater bookShelfWidgetUpdater) {
        super(1);
        this.updater = bookShelfWidgetUpdater;
    }
}
