/*
 * Registers the large single-book desktop widget by reporting its type to the shared widget
 * provider base class.
 */
package com.fenrivel.novel.desktopwidget.singlebook;

import appwidget.AppWidgetType;

import com.fenrivel.novel.desktopwidget.base.BaseAppWidgetProvider;

public final class SingleBookWidgetBigProvider extends BaseAppWidgetProvider {
    @Override
    public AppWidgetType getWidgetType() {
        return AppWidgetType.SINGLE_BOOK_BIG;
    }
}
