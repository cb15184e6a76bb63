/*
 * Final step of a bookshelf bind: it hides the init panel, shows the content panel and pushes the
 * whole RemoteViews to all instances of BookShelfWidgetProvider. It is posted from the doFinally
 * step of bindBookshelf, so it runs whether the slot loads succeed or fail.
 */
package app.widget.bookshelf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.desktopwidget.bookshelf.BookShelfWidgetProvider;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowContentAction extends Lambda implements Function0 {
    public final RemoteViews views;
    
    @Override
    public Object invoke() {
        this.views.setViewVisibility(R.id.book_shelf_widget_init, 8);
        this.views.setViewVisibility(R.id.book_shelf_widget_content, 0);
        ComponentName componentName = new ComponentName(BaseApplication.getAppContext(), BookShelfWidgetProvider.class);
        AppWidgetManager.getInstance(BaseApplication.getAppContext()).updateAppWidget(componentName, this.views);
        return Unit.INSTANCE;
    }
    
    public ShowContentAction(RemoteViews remoteViews) {
        super(0);
        this.views = remoteViews;
    }
}
