/*
 * Declares the read page's Polaris entry contract on top of SchemeTarget. Implementers supply the
 * abstract methods; each default method is a second name that passes its arguments unchanged and
 * in the same order to one of them, so both names always behave the same.
 */
package com.fenrivel.novel.feature.ug.read.polaris;

import android.content.Context;
import android.view.View;

import app.ui.callback2.PlayerTag;
import app.widget.scheme.SchemeTarget;

public interface IReadPolarisService extends SchemeTarget {
    boolean isPolarisShown();

    void setPolarisVisible(boolean min);

    void showPolarisEntry(boolean enabled, String firstId, String secondId, int count, boolean immediate);

    void setListener(PlayerTag tag);

    void bindView(View view, boolean visible);

    void showTip(String firstId, String secondId, int count, boolean immediate);

    View createPolarisView(Context context, int type, PlayerTag tag, boolean enabled, String source);

    void refreshPolaris();

    void removeListener(PlayerTag tag);

    void setSchema(String event);

    /** The comic reader's name for showPolarisEntry. */
    default void onComicPageRead(boolean enabled, String firstId, String secondId, int count, boolean immediate) {
        // Adds no behaviour of its own; overriding showPolarisEntry changes this call too.
        showPolarisEntry(enabled, firstId, secondId, count, immediate);
    }

    /** The entry helper's name for createPolarisView. */
    default View createView(Context context, int type, PlayerTag tag, boolean enabled, String source) {
        // Returns exactly the view createPolarisView builds, so a null from it comes through here.
        return createPolarisView(context, type, tag, enabled, source);
    }

    /** The readers' name for removeListener: drops the entry's task listener. */
    default void removeTaskListener(PlayerTag tag) {
        removeListener(tag);
    }

    /** The entry helper's name for bindView. */
    default void onEntryClick(View view, boolean visible) {
        bindView(view, visible);
    }
}
