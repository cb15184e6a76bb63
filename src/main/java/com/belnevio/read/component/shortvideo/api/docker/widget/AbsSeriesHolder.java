/*
 * Series-page holder that adds two abstract enter and exit hooks to the typed holder. Every
 * PlayerLayers accessor shown here has a default that returns null. A subclass overrides only the
 * layers it actually provides. Code reading these getters must therefore expect null for any layer
 * the concrete holder leaves out.
 */
package com.belnevio.read.component.shortvideo.api.docker.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.lorderex.layer.follow.FollowGuidanceController;
import video.player.view.PlayerLayers;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomImmersiveView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomMaskView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomSeekBar;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomVideoMask;

public abstract class AbsSeriesHolder<T> extends AbsRecyclerViewHolder<T> implements PlayerLayers {
    @Override
    public ICustomCatalogView getCatalogView() {
        return null;
    }

    @Override
    public ICustomVideoMask getVideoMask() {
        return null;
    }

    @Override
    public ICustomInfoPanel getInfoPanel() {
        return null;
    }

    /**
     * Abstract hook that each concrete holder must implement, together with onExitSeries.
     */
    public abstract void onEnterSeries();

    public abstract void onExitSeries();

    /**
     * Passes the view to the base constructor, which removes it from any existing parent first.
     */
    public AbsSeriesHolder(View view) {
        super(view);
    }

    /**
     * A null root view is the default; a holder that owns a root ViewGroup must override this.
     */
    @Override
    public ViewGroup getRootView() {
        return null;
    }

    @Override
    public ICustomToolBarView getToolBarView() {
        return null;
    }

    @Override
    public ICustomMaskView getMaskView() {
        return null;
    }

    /**
     * The layer manager is typed as a FollowGuidanceController and defaults to null, like the
     * container getters below.
     */
    @Override
    public FollowGuidanceController getLayerManager() {
        return null;
    }

    @Override
    public FrameLayout getContainer() {
        return null;
    }

    @Override
    public ICustomImmersiveView getImmersiveView() {
        return null;
    }

    @Override
    public FrameLayout getOverlayContainer() {
        return null;
    }

    @Override
    public ICustomSeekBar getSeekBar() {
        return null;
    }

}
