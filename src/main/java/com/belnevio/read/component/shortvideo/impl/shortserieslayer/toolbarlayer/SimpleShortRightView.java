/*
 * Right-side toolbar panel that fulfils FollowGuidanceController without doing anything: every
 * interface method has an empty body, and both getters return null. The constructors with fewer
 * arguments pass a mask to the four-argument one, which resolves defaults and then calls the
 * three-argument one. That constructor only hands its values to LinearLayout, so the view holds no
 * state.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.video.model.VideoEpisode;
import video.player.view.ViewBundle;
import app.lorderex.layer.follow.FollowGuidanceCallback;
import app.lorderex.layer.follow.FollowGuidanceController;
import app.lorderex.layer.follow.FollowGuidanceMarker;
import lorderex.scene.LordeRexInfo;
import app.jaldetra.VideoLikeModel;

public final class SimpleShortRightView extends LinearLayout implements FollowGuidanceController {
    public SimpleShortRightView(Context context) {
        // Mask 6 sets both bits, so the attribute set becomes null and the style 0; the null
        // passed here is dropped either way.
        this(context, null, 0, 6);
    }

    public SimpleShortRightView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set but forces the style to 0.
        this(context, attributeSet, 0, 4);
    }

    // Bits 2 and 4 of defaultsMask replace the attribute set and the style with their defaults.
    public SimpleShortRightView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Example: mask 6 is 2 | 4, so both tests are true and the call becomes this(context,
        // null, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SimpleShortRightView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void bind(LordeRexInfo lordeRexInfo, VideoEpisode videoEpisode, VideoLikeModel videoLikeModel) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void release() {
    }

    @Override
    public void setCallback(FollowGuidanceMarker followGuidanceMarker) {
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
    }

    @Override
    public void setPanelShown(boolean shown) {
    }

    @Override
    public void show() {
    }

    /**
     * Callers always get null here, and setSeriesController keeps nothing, so a bundle set earlier
     * cannot be read back.
     */
    public ViewBundle getSeriesController() {
        return null;
    }

    @Override
    public FollowGuidanceCallback getVideoFollowGuidance() {
        return null;
    }

    @Override
    public void setSeriesController(ViewBundle viewBundle) {
    }
}
