/*
 * The bar is built once in the three-argument constructor, which every other constructor reaches,
 * and is kept in seekBar for the ICustomSeekBar calls. setProgress truncates the percent to an
 * int, and setSeekBarCanDragOnProgressZero stores its flag. Both then apply the same enable rule:
 * the bar can be dragged unless the flag is off and progress is 0. callback is set by
 * setCustomSeekBarCallback and is not read in this class itself.
 */
package com.fenrivel.novel.feature.series.layer.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.player.api.listener.PlaybackController;
import app.series.seekbar.SeekBarChangeListener;
import app.series.seekbar.SeekBarTouchListener;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomSeekBar;

/**
 * Seek bar layer of the series player: one SeekBar from 0 to 100 (percent of the episode). Its
 * events go to the callback through SeekBarChangeListener, and touches anywhere on the layer are
 * forwarded to the bar through SeekBarTouchListener.
 */
public final class SeriesSeekBar extends ICustomSeekBar {
    public static final int DEFAULT_PROGRESS = 0;
    public static final int MAX_PROGRESS = 100;
    public PlaybackController callback;
    public SeekBar seekBar;
    public boolean canDragOnProgressZero = true;

    public SeriesSeekBar(Context context) {
        this(context, null, 0);
    }

    public SeriesSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Kotlin default-arguments form: bit 2 of mask drops attrs, bit 4 drops defStyleAttr. */
    public SeriesSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // For example, mask 6 gives (context, null, 0), while mask 4 keeps attrs and gives
        // defStyleAttr 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SeriesSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SeekBar bar = new SeekBar(context);
        bar.setMax(MAX_PROGRESS);
        bar.setProgress(DEFAULT_PROGRESS);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.seekBar = bar;
        bar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        setOnTouchListener(new SeekBarTouchListener(this));
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setProgress(float percent) {
        // The cast cuts the fraction, so 42.9 becomes 42, and SeekBar holds values outside 0 to
        // 100 at the nearer end of its range.
        seekBar.setProgress((int) percent);
        // With canDragOnProgressZero false, progress 0 disables dragging, and any later progress
        // of 1 or more enables it again.
        seekBar.setEnabled(canDragOnProgressZero || seekBar.getProgress() > 0);
    }

    @Override
    public float getPlayProgress() {
        // Returns the whole-number progress, so a fraction passed to setProgress comes back
        // truncated.
        return seekBar.getProgress();
    }

    @Override
    public void setPlayState(boolean playing) {
    }

    @Override
    public void setSeekBarCanDragOnProgressZero(boolean canDrag) {
        this.canDragOnProgressZero = canDrag;
        seekBar.setEnabled(canDrag || seekBar.getProgress() > 0);
    }

    @Override
    public void setCustomSeekBarCallback(PlaybackController controller) {
        this.callback = controller;
    }
}
