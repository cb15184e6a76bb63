package reader.page.theme;

import app.reader.api.PageEventListener;

/**
 * Page show and hide events plus a night-mode switch. BasePage and GroupPage deliver the events to
 * views that implement PageEventListener.
 */
public abstract  class ThemeListener implements PageEventListener {

    public abstract void setNightMode(boolean enable);

    /** setNightMode under the name the line renderer calls when a span is shown or removed. */
    public void setActive(boolean active) {
        setNightMode(active);
    }

}
