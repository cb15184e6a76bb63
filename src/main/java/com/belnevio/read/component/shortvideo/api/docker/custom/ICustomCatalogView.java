/*
 * Abstract frame for a catalog view. Subclasses implement bindVideoDetail, and bindModel forwards
 * to it, so a caller using either name reaches the same binding.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.video.model.VideoSeriesModel;

/**
 * A series player's episode catalog entry that the host app may supply.
 */
public abstract class ICustomCatalogView extends FrameLayout {
    public ICustomCatalogView(Context context) {
        super(context);
    }

    public ICustomCatalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomCatalogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bindVideoDetail(VideoSeriesModel videoDetailModel);

    /**
     * Alias of bindVideoDetail; overriding only bindVideoDetail covers both calls.
     */
    public void bindModel(VideoSeriesModel videoDetailModel) {
        bindVideoDetail(videoDetailModel);
    }
}
