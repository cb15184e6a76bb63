/*
 * Lookup of the custom views that make up a player page: catalog, video mask, info panel, toolbar,
 * mask, immersive view and seek bar, plus the root ViewGroup, two FrameLayout containers and a
 * FollowGuidanceController. It has getters only, and ViewHolderProvider.getCustomViews hands it
 * out next to the page's view holder.
 */
package video.player.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.lorderex.layer.follow.FollowGuidanceController;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomImmersiveView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomMaskView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomSeekBar;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomVideoMask;

public interface PlayerLayers {
    ICustomCatalogView getCatalogView();

    ICustomVideoMask getVideoMask();

    ICustomInfoPanel getInfoPanel();

    ViewGroup getRootView();

    ICustomToolBarView getToolBarView();

    ICustomMaskView getMaskView();

    FollowGuidanceController getLayerManager();

    FrameLayout getContainer();

    ICustomImmersiveView getImmersiveView();

    FrameLayout getOverlayContainer();

    ICustomSeekBar getSeekBar();
}
