/*
 * Inflates the short-series mask layout into this view when it is constructed, so the
 * ICustomMaskView needs no further setup; the context null check runs only after the superclass
 * constructor.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.masklayer;

import android.content.Context;
import android.widget.FrameLayout;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomMaskView;
import com.belnevio.read.component.shortvideo.impl.R;

import kotlin.jvm.internal.Intrinsics;

public final class LordeRexContentMaskView extends ICustomMaskView {
    public LordeRexContentMaskView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        FrameLayout.inflate(context, R.layout.layout_short_series_mask_view, this);
    }
}
