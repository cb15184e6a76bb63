/*
 * Shows only the total-episode count, formatted into a string resource, in the left text view of a
 * smaller catalog layout. It inlines the same lookup-and-cache step that SeriesCatalogView keeps
 * in findCachedViewById, so the text view is searched for once and then read from viewCache.
 */
package com.fenrivel.novel.feature.series.layer.catalog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.video.model.VideoSeriesModel;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import ebooks.reader.mytopia.series.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SeriesCatalogViewV2 extends ICustomCatalogView {

    // Views already looked up, keyed by id
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public SeriesCatalogViewV2(Context context) {
        super(context);
        FrameLayout.inflate(context, R.layout.layout_series_catalog_view_v2, this);
    }

    @Override
    public void bindVideoDetail(VideoSeriesModel videoDetailModel) {
        String totalEpisodeText = getContext().getResources().getString(ebooks.reader.mytopia.R.string.drama_playpage_Total_episode, String.valueOf(videoDetailModel.episodeCount));
        int leftTextId = com.fenrivel.novel.feature.series.R.id.catalog_view_left_text;
        // Only a non-null findViewById result is cached, so an id missing from the layout is
        // looked up again on each bind.
        View view = this.viewCache.get(Integer.valueOf(leftTextId));
        if (view == null) {
            view = findViewById(leftTextId);
            if (view != null) {
                this.viewCache.put(Integer.valueOf(leftTextId), view);
            }
        }
        // Casting null gives null, so when the view is missing the null check below skips setText
        // instead of throwing.
        TypefaceTextView typefaceTextView = (TypefaceTextView) view;
        if (typefaceTextView != null) {
            typefaceTextView.setText(totalEpisodeText);
        }
    }
}
