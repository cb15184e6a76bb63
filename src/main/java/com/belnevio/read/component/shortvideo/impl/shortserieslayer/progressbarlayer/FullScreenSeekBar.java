/*
 * Restyles a LordeRexSeekBar for full-screen playback with a thin, white-toned track and a small
 * thumb. The one- and two-argument constructors both chain into the three-argument one, which
 * passes straight through to the superclass.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.lorderex.util.ViewSizer;
import app.util.SizeConverter;

import com.belnevio.read.component.shortvideo.impl.R;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenSeekBar extends LordeRexSeekBar {
    public FullScreenSeekBar(@NonNull Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void applyStyle(boolean z) {
        // Background, buffered and played portions use three separate white-based color resources,
        // layered in that order from back to front.
        getSeekBar().setBackgroundProgressColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF_20));
        getSeekBar().setSecondaryProgressColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF_10));
        getSeekBar().setProgressColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF_B2));
        // Height and corner radius both use 2dp, converted to pixels for the current screen
        // density.
        getSeekBar().setProgressHeight(SizeConverter.dpToPx(2.0f));
        getSeekBar().setLeftRightRoundRadius(SizeConverter.dpToPx(2.0f));
        // The thumb size known to the superclass and the actual size of the thumb view are both
        // set to 8dp; changing only one would leave them out of step.
        setThumbSize(SizeConverter.dpToPxInt(8));
        ViewSizer.setViewSize(getThumbView(), SizeConverter.dpToPxInt(8), SizeConverter.dpToPxInt(8));
        getThumbView().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.video_full_screen_seek_bar_thumb));
    }

    public FullScreenSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FullScreenSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
