package com.fenrivel.novel.feature.ug.read.polaris;

import android.content.Context;
import android.view.View;

import app.ui.callback2.PlayerTag;
import app.widget.scheme.SchemeTarget;

/**
 * refresh and update take the same ids, count and immediate flag; refresh adds an enabled flag.
 */
public interface IReadPolarisService extends SchemeTarget {
    boolean isPolarisShown();

    void show(boolean min);

    void refresh(boolean enabled, String firstId, String secondId, int count, boolean immediate);

    void register(PlayerTag tag);

    void setViewVisible(View view, boolean visible);

    void update(String firstId, String secondId, int count, boolean immediate);

    View createView(Context context, int type, PlayerTag tag, boolean enabled, String source);

    void reset();

    void unregister(PlayerTag tag);

    void report(String event);
}
