/*
 * A drag bar built from an inflated layout that holds a seek bar, a current-time label, a duration
 * label and a thumb image. The constructor looks up each view and installs a DragSeekBarListener
 * built around this view, so drag events pass back through it. updateProgress is the main entry
 * point: it writes both labels and sets the bar's progress as a percentage. show and hide only
 * toggle visibility, and the remaining setters forward to the inner seek bar.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.api.listener.PlaybackListener;
import app.player.api.CollectionUtils.PlayerUtils;
import app.util.SizeConverter;
import lorderex.progress.DragSeekBarListener;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar;
import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;

public final class LordeRexDragSeekBar extends ICustomDragBar {
    /**
     * Assigned 0 in the static block below and never changed.
     */
    public static final int INITIAL_VALUE;
    /**
     * Holds the last value passed to setCustomDragBarCallback; it is null until that call and is
     * replaced by each later call.
     */
    public PlaybackListener customDragBarCallback;
    public SSSeekBarFixed seekBar;
    public TextView tvCurrentTime;
    public TextView tvDuration;

    public LordeRexDragSeekBar(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6);
    }

    public LordeRexDragSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 resets only defStyleAttr to 0; the given attrs pass through unchanged.
        this(context, attrs, 0, 4);
    }

    // Applies default arguments selected by the mask bits
    public LordeRexDragSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    static {
        INITIAL_VALUE = 0;
        SizeConverter.dpToPxInt(72);
        SizeConverter.dpToPxInt(4);
    }

    public LordeRexDragSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation must come before the findViewById lookups below; each lookup fails fast with a
        // named null check if the layout lacks that id.
        FrameLayout.inflate(getContext(), R.layout.layout_video_rec_book_drag_seek_bar_short_video, this);
        View seekBarView = findViewById(R.id.sb_seek_bar);
        Intrinsics.checkNotNullExpressionValue(seekBarView, "findViewById(R.id.sb_seek_bar)");
        setSeekBar((SSSeekBarFixed) seekBarView);
        View currentTimeView = findViewById(R.id.tv_current_time);
        Intrinsics.checkNotNullExpressionValue(currentTimeView, "findViewById(R.id.tv_current_time)");
        this.tvCurrentTime = (TextView) currentTimeView;
        View durationView = findViewById(R.id.tv_duration);
        Intrinsics.checkNotNullExpressionValue(durationView, "findViewById(R.id.tv_duration)");
        this.tvDuration = (TextView) durationView;
        View thumbView = findViewById(R.id.thumb_img);
        Intrinsics.checkNotNullExpressionValue(thumbView, "findViewById(R.id.thumb_img)");
        SimpleDraweeView thumbImage = (SimpleDraweeView) thumbView;
        // This has to run after setSeekBar, because getSeekBar throws while the field is still
        // null.
        getSeekBar().setOnSSSeekBarChangeListener(new DragSeekBarListener(this));
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void show() {
        // A hidden bar also gives up its layout space.
        setVisibility(View.VISIBLE);
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void hide() {
        // Progress, labels and the callback are left untouched while the bar is hidden, so show
        // brings back the last state.
        setVisibility(View.GONE);
    }

    /**
     * The duration label always uses the short format, while the current-time label switches to
     * the long format once duration is above 3600; for example, duration 4000 and position 90 show
     * 90 in the long format.
     */
    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void updateProgress(long position, long duration) {
        TextView durationLabel = this.tvDuration;
        // Every constructor sets both labels, so the branches that throw Kotlin's
        // uninitialized-property exception are reached only if a label field is later set to null.
        if (durationLabel != null) {
            boolean longFormat = false;
            durationLabel.setText(PlayerUtils.formatDuration(duration, false));
            TextView currentTimeLabel = this.tvCurrentTime;
            if (currentTimeLabel != null) {
                if (duration > 3600) {
                    longFormat = true;
                }
                currentTimeLabel.setText(PlayerUtils.formatDuration(position, longFormat));
                // Progress is a percentage: position 30 of duration 120 gives 25.0. This is float division, so
                // a duration of 0 yields NaN or Infinity rather than an exception.
                getSeekBar().setProgress((((float) position) * 1.0f) / ((float) duration) * ((float) 100));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvCurrentTime");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvDuration");
        throw null;
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void setCustomDragBarCallback(PlaybackListener callback) {
        this.customDragBarCallback = callback;
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void setSecondaryProgress(float progress) {
        getSeekBar().setSecondaryProgress(progress);
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void setThumbRadiusOnDragging(float radius) {
        getSeekBar().setThumbRadiusOnDragging(radius);
    }

    /**
     * Throws Kotlin's uninitialized-property exception instead of returning null, so callers never
     * need their own null check.
     */
    public final SSSeekBarFixed getSeekBar() {
        SSSeekBarFixed bar = this.seekBar;
        if (bar != null) {
            return bar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("seekBar");
        throw null;
    }

    public final void setSeekBar(SSSeekBarFixed seekBar) {
        // Rejecting null keeps getSeekBar's non-null guarantee intact.
        Intrinsics.checkNotNullParameter(seekBar, "<set-?>");
        this.seekBar = seekBar;
    }
}
