/*
 * Turns one widget slot into an empty placeholder by hiding the slot's update, cover, audio,
 * progress, off-cover and shadow views, then showing the add button with an add click event. It
 * runs as a task posted by showEmptySlot and uses the slot index to pick matching ids from the
 * updater's lists.
 */
package app.widget.bookshelf;

import android.widget.RemoteViews;

import app.widget.desktop.DesktopWidgetBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoverHideAction extends Lambda implements Function0 {
    public final int index;
    public final BookShelfWidgetUpdater updater;
    public final RemoteViews views;
    
    @Override
    public Object invoke() {
        // 8 is View.GONE and 0 is View.VISIBLE; GONE removes the views from layout so the add
        // button takes the slot's space.
        this.views.setViewVisibility(this.updater.updateViewIds.get(this.index).intValue(), 8);
        this.views.setViewVisibility(this.updater.coverViewIds.get(this.index).intValue(), 8);
        this.views.setViewVisibility(this.updater.audioViewIds.get(this.index).intValue(), 8);
        this.views.setViewVisibility(this.updater.progressViewIds.get(this.index).intValue(), 8);
        this.views.setViewVisibility(this.updater.offCoverViewIds.get(this.index).intValue(), 8);
        this.views.setViewVisibility(this.updater.shadowViewIds.get(this.index).intValue(), 8);
        this.views.setViewVisibility(this.updater.addViewIds.get(this.index).intValue(), 0);
        // default uri, "add" click event
        DesktopWidgetBase.bindClickIntent$default(this.updater, this.views, this.updater.addViewIds.get(this.index).intValue(), null, "add", 4, null);
        return Unit.INSTANCE;
    }
    
    public CoverHideAction(RemoteViews remoteViews, BookShelfWidgetUpdater bookShelfWidgetUpdater, int index) {
        super(0);
        this.views = remoteViews;
        this.updater = bookShelfWidgetUpdater;
        this.index = index;
    }
}
