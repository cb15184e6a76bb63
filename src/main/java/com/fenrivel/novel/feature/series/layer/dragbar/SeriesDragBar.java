/*
 * Playback drag bar that inflates its layout, finds a SeekBar and two text views, and gives the
 * SeekBar a SeriesDragBarListener built around this bar. updateProgress formats the current and
 * total times with AppUtilsKt.formatDuration, writes them as "current" and " / total", and moves
 * the seek bar to the truncated percentage of progress over duration. show and hide toggle
 * visibility, and setCustomDragBarCallback stores the given PlaybackListener in callback.
 */
package com.fenrivel.novel.feature.series.layer.dragbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import series.dragbar.SeriesDragBarListener;
import app.settings.ssconfig.AppUtilsKt;
import app.player.api.listener.PlaybackListener;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar;

import ebooks.reader.mytopia.series.R;

import java.util.LinkedHashMap;

public final class SeriesDragBar extends ICustomDragBar {

    public static final int DEFAULT_VALUE;

    public SeekBar seekBar;

    public TextView currentProgressText;

    public TextView durationText;
    public PlaybackListener callback;

    static {
        DEFAULT_VALUE = 0;
    }

    public SeriesDragBar(@NonNull Context context) {
        this(context, null, 0);
    }

    public SeriesDragBar(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SeriesDragBar(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new LinkedHashMap();
        // The views must be inflated before the findViewById calls below, or they would all return
        // null.
        FrameLayout.inflate(context, R.layout.layout_series_drag_bar, this);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.currentProgressText = (TextView) findViewById(R.id.current_progress);
        this.durationText = (TextView) findViewById(R.id.duration);
        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            // With no seekBar in the layout, no change listener is attached.
            seekBar.setOnSeekBarChangeListener(new SeriesDragBarListener(this));
        }
    }

    @Override
    public void hide() {
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        setVisibility(View.GONE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void updateProgress(long progress, long duration) {
        String totalTime = AppUtilsKt.formatDuration(duration, duration > 3600);
        // The flag passed to formatDuration is true only when duration exceeds 3600; the total
        // time and the current time use the same flag.
        String currentTime = AppUtilsKt.formatDuration(progress, duration > 3600);
        // Progress as a percentage of the duration
        float percent = ((progress * 1.0f) / ((float) duration)) * 100;
        TextView textView = this.currentProgressText;
        if (textView != null) {
            textView.setText(currentTime);
        }
        TextView durationView = this.durationText;
        if (durationView != null) {
            // Prefixed with " / " so that the two views read together as "current / total".
            durationView.setText(" / " + totalTime);
        }
        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            // The cast truncates: progress 40 of duration 120 is 33.33, which sets 33. With
            // duration 0, 0/0 is NaN and casts to 0, while a positive progress over 0 is Infinity
            // and casts to Integer.MAX_VALUE.
            seekBar.setProgress((int) percent);
        }
    }

    @Override
    public void setCustomDragBarCallback(PlaybackListener playbackListener) {
        this.callback = playbackListener;
    }

    @Override
    public void setSecondaryProgress(float f) {
    }
}
