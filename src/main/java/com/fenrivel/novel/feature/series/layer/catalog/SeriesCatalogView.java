/*
 * Inflates the series catalog layout into a custom catalog view and fills two text views from a
 * VideoSeriesModel. The left text is a "watching" label followed by the current video's duration
 * field, and the right text is the total-episode string formatted with the episode count. Both
 * text views are fetched through findCachedViewById, which keeps findViewById results in viewCache
 * so later binds skip the view-tree search.
 */
package com.fenrivel.novel.feature.series.layer.catalog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.video.model.VideoSeriesModel;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import ebooks.reader.mytopia.series.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SeriesCatalogView extends ICustomCatalogView {

    // Views already looked up, keyed by id
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public SeriesCatalogView(Context context) {
        super(context);
        FrameLayout.inflate(context, R.layout.layout_series_catalog_view, this);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bindVideoDetail(VideoSeriesModel videoDetailModel) {
        long duration = videoDetailModel.currentVideoData.duration;
        String watchingText = getContext().getResources().getString(ebooks.reader.mytopia.R.string.drama_tab_recently_watching_card_watching_03);
        TypefaceTextView leftTextView = (TypefaceTextView) findCachedViewById(com.fenrivel.novel.feature.series.R.id.catalog_view_left_text);
        if (leftTextView != null) {
            // The label and the number are joined by one space character, so a duration value of 7
            // is shown as the label followed by " 7"; a missing view just skips the text.
            leftTextView.setText(watchingText + ' ' + duration);
        }
        // The episode count is passed as a string format argument to the resource, so the resource
        // decides where the number appears.
        String totalEpisodeText = getContext().getResources().getString(ebooks.reader.mytopia.R.string.drama_playpage_Total_episode, String.valueOf(videoDetailModel.episodeCount));
        TypefaceTextView rightTextView = (TypefaceTextView) findCachedViewById(com.fenrivel.novel.feature.series.R.id.catalog_view_right_text);
        if (rightTextView != null) {
            rightTextView.setText(totalEpisodeText);
        }
    }

    /**
     * A cache hit returns at once; on a miss, findViewById runs and only a non-null result is
     * stored, so an id absent from the layout is searched again on every call and yields null.
     */
    public View findCachedViewById(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null && (view = findViewById(id)) != null) {
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
