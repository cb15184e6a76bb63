/*
 * Fills the series content area with a mask whose views come entirely from an inflated layout; the
 * constructor does nothing beyond inflating it into this view.
 */
package com.fenrivel.novel.feature.series.layer.mask;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomMaskView;

import ebooks.reader.mytopia.series.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * 短剧的整个蒙层View
 */
public final class SeriesContentMaskView extends ICustomMaskView {
    /**
     * Not assigned anywhere in this class.
     */
    public WeakReference<Animator> animatorRef;
    public SeriesContentMaskView(Context context){
        super(context);
        new LinkedHashMap();

        FrameLayout.inflate(context, R.layout.layout_series_content_mask_view, this);
    }
}
