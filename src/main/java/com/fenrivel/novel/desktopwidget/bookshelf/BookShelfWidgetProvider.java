/*
 * Binds the base provider to the BOOK_SHELF widget type, so every inherited callback acts on that
 * widget.
 */
package com.fenrivel.novel.desktopwidget.bookshelf;

import appwidget.AppWidgetType;

import com.fenrivel.novel.desktopwidget.base.BaseAppWidgetProvider;

public final class BookShelfWidgetProvider extends BaseAppWidgetProvider {
   @Override
   public AppWidgetType getWidgetType() {
      return AppWidgetType.BOOK_SHELF;
   }
}
