/*
 * Shows a series' title and introduction at the bottom of the player and tells a
 * VisibilityListener when it shows or hides. The constructor builds a one-line title above the
 * introduction and starts collapsed; bindData fills both views and collapses again; tapping the
 * introduction switches between two lines and all lines. show and hide fade over 200 ms and report
 * onShow and onHide. Expanding the introduction also reports onHide, and collapsing from the
 * expanded state reports onShow, so each expansion is paired with one later onShow.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.infolayer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.api.listener.VisibilityListener;
import app.util.SizeConverter;
import app.video.model.VideoDetailModel;
import app.video.model.VideoSeriesModel;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel;

/**
 * The built-in bottom panel of a short series page: the series title and its introduction, the
 * introduction cut to two lines until a tap expands it.
 */
public class LordeRexInfoPanel extends ICustomInfoPanel {
    /**
     * Lines of introduction shown while collapsed; longer text ends with an ellipsis.
     */
    private static final int COLLAPSED_LINES = 2;
    /**
     * True on the single-series page, where the panel shows the episode title under the series
     * title.
     */
    public final boolean isSingle;
    public final TextView titleView;
    public final TextView descView;
    public VisibilityListener infoPanelCallback;
    /**
     * Whether the introduction shows all its lines; only expand and collapse change it.
     */
    public boolean expanded;

    public LordeRexInfoPanel(Context context, boolean isSingle) {
        super(context);
        this.isSingle = isSingle;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16f);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        descView = new TextView(context);
        descView.setTextColor(Color.WHITE);
        descView.setTextSize(13f);
        descView.setPadding(0, SizeConverter.dpToPxInt(4), 0, 0);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(descView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        descView.setOnClickListener(v -> {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        });
        // Runs while expanded is still false, so it sets the two-line limit without calling the
        // callback, which is also still null here.
        collapse();
    }

    @Override
    public void bindData(VideoSeriesModel videoDetailModel) {
        if (videoDetailModel == null) {
            return;
        }
        // A null series title becomes "" so the label never shows "null"; on the single page with
        // series "Love" and episode "EP 3" the label reads "Love | EP 3".
        String title = videoDetailModel.title != null ? videoDetailModel.title : "";
        if (isSingle && videoDetailModel.currentVideoData != null && !TextUtils.isEmpty(videoDetailModel.currentVideoData.title)) {
            title = title + " | " + videoDetailModel.currentVideoData.title;
        }
        titleView.setText(title);
        // Only a VideoDetailModel carries an introduction; any other model leaves the text empty.
        String intro = videoDetailModel instanceof VideoDetailModel ? ((VideoDetailModel) videoDetailModel).episodesIntroduction : null;
        descView.setText(intro != null ? intro : "");
        // New data always starts collapsed; if the old data was expanded, this also reports
        // onShow.
        collapse();
    }

    @Override
    public void show(boolean animOn) {
        // Stops a running hide fade, whose end action would otherwise set the panel GONE after it
        // was shown.
        animate().cancel();
        setVisibility(View.VISIBLE);
        if (animOn) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(200L).start();
        } else {
            setAlpha(1f);
        }
        // The callback hears onShow at once, before an animated fade-in ends.
        if (infoPanelCallback != null) {
            infoPanelCallback.onShow();
        }
    }

    @Override
    public void hide(boolean animOn) {
        if (animOn) {
            // The panel stays VISIBLE until the fade ends, but onHide below is reported right
            // away.
            animate().alpha(0f).setDuration(200L).withEndAction(() -> setVisibility(View.GONE)).start();
        } else {
            setVisibility(View.GONE);
        }
        if (infoPanelCallback != null) {
            infoPanelCallback.onHide();
        }
    }

    private void expand() {
        expanded = true;
        descView.setMaxLines(Integer.MAX_VALUE);
        descView.setEllipsize(null);
        if (infoPanelCallback != null) {
            // Expanding counts as hiding for the listener; collapse reports onShow to undo it.
            infoPanelCallback.onHide();
        }
    }

    @Override
    public void collapse() {
        boolean wasExpanded = expanded;
        expanded = false;
        descView.setMaxLines(COLLAPSED_LINES);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        // Only a real change from expanded to collapsed reports onShow, so repeated collapses add
        // no extra calls.
        if (wasExpanded && infoPanelCallback != null) {
            infoPanelCallback.onShow();
        }
    }

    @Override
    public void reset() {
        // Puts the panel back to shown, opaque and collapsed without reporting onShow itself; a
        // collapse from the expanded state still reports it.
        animate().cancel();
        collapse();
        setAlpha(1f);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void setInfoPanelCallback(VisibilityListener callback) {
        this.infoPanelCallback = callback;
    }
}
