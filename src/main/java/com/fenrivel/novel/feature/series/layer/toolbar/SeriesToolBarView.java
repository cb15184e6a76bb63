package com.fenrivel.novel.feature.series.layer.toolbar;

import android.content.Context;
import android.view.View;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer.ToolBarView;

/**
 * The series player's toolbar layer: the short-series ToolBarView, whose play button the feedback
 * dialog hides while it is open and shows again once it closes.
 */
public final class SeriesToolBarView extends ToolBarView {

    public SeriesToolBarView(Context context) {
        super(context);
    }

    public final void hidePlayBtn2() {
        this.playBtn.setVisibility(View.GONE);
    }

    public final void showPlayBtn2() {
        this.playBtn.setVisibility(View.VISIBLE);
    }
}
