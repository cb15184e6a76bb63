/*
 * Wraps an SSSeekBarFixed with a separate ImageView thumb that sits over it, centred vertically,
 * and moves sideways with the progress. setProgress feeds the inner bar and then moves the thumb;
 * applyStyle switches between a thin look and a thick one, which setPlayState uses while paused.
 * Dragging from zero works only while canDragOnProgressZero is true; otherwise the inner bar stays
 * disabled until progress passes 0.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.player.api.listener.PlaybackController;
import app.util.SizeConverter;
import lorderex.progress.SeekBarListener;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomSeekBar;
import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;

/**
 * The built-in seek bar of the short series player: a 0 to 100 bar with a thumb image at the played
 * end. Drags go to the playback controller through SeekBarListener; applyStyle sets the look.
 */
public class LordeRexSeekBar extends ICustomSeekBar {
    /**
     * Set by setCustomSeekBarCallback; stays null until then.
     */
    public PlaybackController playbackController;
    private final SSSeekBarFixed seekBar;
    private final ImageView thumbView;
    /**
     * Thumb width in pixels, used to keep the thumb inside the view's width.
     */
    private int thumbSize;
    private boolean canDragOnProgressZero = true;

    public LordeRexSeekBar(Context context) {
        this(context, null, 0);
    }

    public LordeRexSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LordeRexSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        seekBar = new SSSeekBarFixed(context);
        // The bar gets a fixed 16 dp height, room for the inner bar's 12 dp dragging thumb.
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeConverter.dpToPxInt(16), Gravity.CENTER_VERTICAL));
        thumbView = new ImageView(context);
        addView(thumbView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        seekBar.setOnSSSeekBarChangeListener(new SeekBarListener(this));
        // Must come after addView, since applyStyle changes the thumb's existing layout params,
        // which are null before the view is added.
        applyStyle(false);
    }

    /**
     * The bar's colours, heights and thumb; a dragging bar is drawn thicker.
     */
    public void applyStyle(boolean dragging) {
        seekBar.setBackgroundProgressColor(0x33FFFFFF);
        seekBar.setSecondaryProgressColor(0x1AFFFFFF);
        // Paused or dragging: full white, 4 dp track, 12 dp thumb; playing: white at 0xB2 alpha, 2
        // dp track, 8 dp thumb.
        seekBar.setProgressColor(dragging ? Color.WHITE : 0xB2FFFFFF);
        seekBar.setProgressHeight(SizeConverter.dpToPx(dragging ? 4.0f : 2.0f));
        seekBar.setLeftRightRoundRadius(SizeConverter.dpToPx(2.0f));
        int size = SizeConverter.dpToPxInt(dragging ? 12 : 8);
        // Set before the image so the thumb is placed with its new size on this call.
        setThumbSize(size);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(Color.WHITE);
        thumb.setSize(size, size);
        thumbView.setImageDrawable(thumb);
        ViewGroup.LayoutParams params = thumbView.getLayoutParams();
        params.width = size;
        params.height = size;
        thumbView.setLayoutParams(params);
    }

    public final SSSeekBarFixed getSeekBar() {
        return seekBar;
    }

    public final ImageView getThumbView() {
        return thumbView;
    }

    public final void setThumbSize(int size) {
        this.thumbSize = size;
        placeThumb();
    }

    private void placeThumb() {
        // The thumb travels across the width minus its own size, so at 100 its right edge meets
        // the view's. With width 300 px, thumb 24 px and progress 50 it moves 276 * 0.5 = 138 px;
        // before layout the width is 0 and it stays at 0.
        int track = getWidth() - thumbSize;
        thumbView.setTranslationX(track > 0 ? track * seekBar.getProgress() / 100f : 0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-placed after each layout because the width, and so the travel, is known only then.
        placeThumb();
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
        seekBar.setProgress(percent);
        // With canDragOnProgressZero false, a bar at 0 is disabled and ignores touches; any
        // progress above 0 enables it.
        seekBar.setEnabled(canDragOnProgressZero || percent > 0);
        placeThumb();
    }

    @Override
    public float getPlayProgress() {
        return seekBar.getProgress();
    }

    @Override
    public void setPlayState(boolean playing) {
        // A paused player shows the thick style, the same as a dragging one.
        applyStyle(!playing);
    }

    @Override
    public void setSeekBarCanDragOnProgressZero(boolean canDrag) {
        this.canDragOnProgressZero = canDrag;
        // Re-checks with the current progress so the change takes effect at once.
        seekBar.setEnabled(canDrag || seekBar.getProgress() > 0);
    }

    @Override
    public void setCustomSeekBarCallback(PlaybackController controller) {
        this.playbackController = controller;
    }
}
