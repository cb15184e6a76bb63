/*
 * Binds one recommended series item. The constructor inflates the item layout without attaching it
 * to the parent, and onBind passes a non-null series model to the inherited binding method.
 */
package com.belnevio.read.component.shortvideo.impl.v2.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.video.model.VideoSeriesModel;

import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.RecommendVideoHolder;

public final class LikeVideoHolder extends RecommendVideoHolder {
    public LikeVideoHolder(ViewGroup root) {
        super(inflate(root));
    }

    private static View inflate(ViewGroup root) {
        View inflate = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_short_series_item_recommend, root, false);
        return inflate;
    }

    @Override
    public void onBind(Object data, int position) {
        // Any other type throws ClassCastException here; a null passes the cast and is then
        // skipped.
        VideoSeriesModel model = (VideoSeriesModel) data;
        if (model != null) {
            bindVideoDetailModel(model);
        }
    }
}
