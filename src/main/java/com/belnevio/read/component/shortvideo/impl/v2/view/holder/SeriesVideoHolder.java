/*
 * Holds one recommendation row built from the series recommend layout and binds each
 * VideoDetailModel item through the parent holder's bindVideoDetailModel.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.video.model.VideoDetailModel;

import com.belnevio.read.component.shortvideo.impl.R;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesVideoHolder extends RecommendVideoHolder
{
    public SeriesVideoHolder(ViewGroup root) {
        super(inflateItem(root));
    }

    private static View inflateItem(ViewGroup root) {
        Intrinsics.checkNotNullParameter(root, "root");
        // attachToRoot is false, so the root's layout params are applied to the new row but the
        // row is not added to root here.
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_short_series_item_recommend, root, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(root.context)\n     \u2026m_recommend, root, false)");
        return view;
    }

    @Override
    public void onBind(Object data, int position) {
        // The cast throws ClassCastException for a non-null item of another type, and a null item
        // skips binding.
        VideoDetailModel model = (VideoDetailModel) data;
        if (model != null) {
            bindVideoDetailModel(model);
        }
    }
}
